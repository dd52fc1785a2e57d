/*
 * Runs the main screen under Robolectric through UserDriver, which starts each activity, answers
 * its storage prompt according to allowStorage and runs whatever is due on the main looper. With
 * storage allowed, the screen makes its folders and copies the bundled files without overwriting
 * files already there; when storage is refused, the screen finishes. Taps go through
 * UserDriver.follow(), which opens screens in the app's package and keeps other apps' intents in
 * lastIntent. The static A002_MainActivity.pendingAction and LogReceiver.received outlive a single
 * test, and the log receiver is started only once per run.
 */
package video.designerme.marriageinvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import logreceiver.LogReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=video.designerme.marriageinvite";

    /**
     * JUnit builds a new instance for each test, so every test gets its own driver with its own
     * current screen and lastIntent.
     */
    final UserDriver user = new UserDriver();

    @Test
    public void allowedStorageGetsItsFoldersAndBundledFilesAndKeepsFilesAlreadyThere() throws Exception {
        A002_MainActivity main = (A002_MainActivity) user.start(new Intent(user.app, A002_MainActivity.class));
        for (String folder : new String[]{main.appDirPath, main.resourcesPath, main.originalPath, main.videosPath, main.myCardPath}) {
            assertTrue(folder, new File(folder).isDirectory());
        }
        File[] copied = new File(main.resourcesPath).listFiles(File::isFile);
        // The File::isFile filter counts only regular files directly in the resources folder, so
        // subfolders are not part of the 44.
        assertEquals(44, copied.length);
        File video = new File(main.resourcesPath, "video_4.mp4");
        try (InputStream bundled = main.getResources().openRawResource(R.raw.video_4)) {
            assertEquals(bundled.available(), video.length());
        }

        // Writes 4 known bytes over the copy, so the check below fails if a second
        // copyAllResources replaces files that already exist.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write("mine".getBytes());
        }
        main.copyAllResources();
        assertEquals("mine", new String(Files.readAllBytes(video.toPath())));
    }

    @Test
    public void refusedStorageClosesTheScreen() {
        // The driver then reports PERMISSION_DENIED for every requested permission and grants
        // none.
        user.allowStorage = false;
        assertTrue(user.start(new Intent(user.app, A002_MainActivity.class)).isFinishing());
    }

    @Test
    public void tilesOpenTheListsThroughTheAdAndButtonsSendTheirIntents() {
        A002_MainActivity main = (A002_MainActivity) user.start(new Intent(user.app, A002_MainActivity.class));
        // follow() skips permission-request intents and starts the next activity in the app's
        // package; pendingAction 1 records that the card tile was the one tapped.
        assertTrue(user.tap(R.id.make_card) instanceof A010_CardListActivity);
        assertEquals(1, A002_MainActivity.pendingAction);
        // The tap replaced current with the list screen, so the main screen is put back before the
        // next tile is tapped.
        user.current = main;
        // The ad has been shown once and is not loaded again: the tile opens the list directly.
        assertTrue(user.tap(R.id.make_video) instanceof A020_VideoListActivity);

        // A fresh main screen, whose ad has not been shown, sends the video tile through the ad
        // again, and pendingAction then records 2.
        main = (A002_MainActivity) user.start(new Intent(user.app, A002_MainActivity.class));
        assertTrue(user.tap(R.id.make_video) instanceof A020_VideoListActivity);
        assertEquals(2, A002_MainActivity.pendingAction);

        user.current = main;
        // These intents point outside the app's package, so follow() only stores them in
        // lastIntent and starts nothing.
        user.tap(R.id.fabrate);
        assertEquals(STORE, user.lastIntent.getDataString());
        user.tap(R.id.fabwhatsapp);
        assertTrue(user.lastIntent.getDataString().startsWith("https://wa.me/"));
        user.tap(R.id.fabshare);
        // The share button sends an outer intent, and the text/plain send intent is read back from
        // its EXTRA_INTENT.
        Intent shared = user.lastIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void nativeAdShowsTheAssetsItHasAndHidesTheOthers() {
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((android.view.ViewGroup) user.start(new Intent(user.app, A020_VideoListActivity.class))
                .findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        assertTrue(((TextView) ad.getBodyView()).getText().toString().contains(user.app.getString(R.string.admob_native_advanced_unit_id)));
        // A missing icon is GONE, while each of the other missing assets is INVISIBLE.
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        for (View missing : new View[]{ad.getCallToActionView(), ad.getPriceView(), ad.getStoreView(), ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, missing.getVisibility());
        }
    }

    @Test
    public void sendLogPostsItsTextToTheLogReceiver() throws Exception {
        // Listens on the port taken from log_url; later calls in the same run do nothing.
        UserDriver.startLogReceiver();
        user.start(new Intent(user.app, A002_MainActivity.class));
        ((A002_MainActivity) user.current).sendLog("card made & shared");
        // Delivery is asynchronous, so this polls up to 50 times at 100 ms, about 5 s, for the
        // text with its cmd- prefix.
        for (int i = 0; i < 50 && !LogReceiver.received.contains("cmd-card made & shared"); i++) {
            Thread.sleep(100);
        }
        assertTrue(LogReceiver.received.contains("cmd-card made & shared"));
    }
}
