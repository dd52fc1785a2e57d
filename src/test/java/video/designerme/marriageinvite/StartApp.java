package video.designerme.marriageinvite;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its launcher entry as a tap on its icon
 * would, answers the storage prompt with Allow, lets the 3 s splash pass, then taps the views
 * named in -Dtaps (view id names, comma-separated) one after another. It prints the screen on
 * show after each step and writes its screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Numbers the screenshots in the order they are taken, e.g. 00_A001_FlashScreen.png then
     * 01_A002_MainActivity.png.
     */
    private int step;

    @Test
    public void start() throws Exception {
        UserDriver.startLogReceiver();
        UserDriver user = new UserDriver();
        show(user, user.launch());
        // Moves the main looper clock on by 3000 ms, so the splash delay passes without real
        // waiting.
        show(user, user.waitFor(3000));
        for (String name : System.getProperty("taps", "").split(",")) {
            // An unset -Dtaps, blank names and doubled or trailing commas tap nothing.
            if (!name.trim().isEmpty()) {
                // A name the app does not define gives 0.
                int id = user.app.getResources().getIdentifier(name.trim(), "id", user.app.getPackageName());
                show(user, user.tap(id));
            }
        }
        // Gives the log posts of the last screen the time to reach the receiver.
        Thread.sleep(1000);
    }

    private void show(UserDriver user, Activity screen) throws Exception {
        // Two digits keep the files sorted by step up to step 99.
        File shot = user.screenshot(new File("target/screens", String.format("%02d_%s.png", step++, screen.getClass().getSimpleName())));
        System.out.println("On screen: " + screen.getClass().getSimpleName() + " (screenshot " + shot.getPath() + ")");
    }
}
