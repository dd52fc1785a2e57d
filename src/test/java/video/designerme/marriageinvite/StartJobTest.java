/*
 * Checks that the launcher entry opens the splash screen and that it switches to the main screen
 * at exactly the three-second mark: at 2900 ms of looper time the splash is still current and not
 * finishing, and 100 ms later follow() has started A002_MainActivity.
 */
package video.designerme.marriageinvite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @Test
    public void splashShowsThenOpensMainScreenAfterThreeSeconds() {
        UserDriver user = new UserDriver();
        Activity splash = user.launch();
        assertTrue(splash instanceof A001_FlashScreen);
        assertNotNull(splash.findViewById(android.R.id.content));

        // waitFor advances only the main looper's clock, so no real time passes.
        assertSame(splash, user.waitFor(2900));
        assertFalse(splash.isFinishing());

        assertTrue(user.waitFor(100) instanceof A002_MainActivity);
        assertTrue(splash.isFinishing());
    }
}
