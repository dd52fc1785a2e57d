/*
 * Tests the video path from template list to form to making and listing videos. The form takes
 * nine text fields and two picked photos, and then A022 runs ffmpeg on a separate thread whose
 * callbacks are posted to the main looper. For that reason await() idles the looper in real time
 * until the status shows Success or Failed. Made videos are measured with the machine's ffprobe,
 * so ffmpeg and ffprobe must both be on the PATH. InstantScanner stands in for the media scan, so
 * sharing sees the fixed SCANNED Uri.
 */
package video.designerme.marriageinvite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.gallery.MainScreen;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Video templates, the video form, making the video with ffmpeg, my videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    /**
     * InstantScanner reports this Uri for every scan, and the share check expects it as
     * EXTRA_STREAM.
     */
    private static final Uri SCANNED = Uri.parse("content://media/external/video/media/7");
    /**
     * UserDriver.type pairs FIELDS and VALUES by index, so both arrays must keep nine entries in
     * the same order.
     */
    private static final int[] FIELDS = {R.id.groom, R.id.bride, R.id.date, R.id.time, R.id.venue1, R.id.venue2,
            R.id.venue3, R.id.family, R.id.contact};
    // Quotes, colons, backslashes, percent, commas and brackets must reach drawtext as typed.
    private static final String[] VALUES = {"rahul o'brien", "priya", "12/12/2025", "7:30 PM", "Hotel \"Grand\", Hall [A]",
            "100% Road; Sector 5", "C:\\Delhi", "sharma family", "9876543210"};
    private final UserDriver user = new UserDriver();

    @Test
    public void template4FromLauncherMakesVideoToPlay() throws Exception {
        // Launching goes through the splash, and the 3000 ms wait passes its timer, so the next
        // tap lands on the main screen.
        user.launch();
        user.waitFor(3000);
        assertTrue(user.tap(R.id.make_video) instanceof A020_VideoListActivity);
        // The first template in A020's list is number 4.
        A021_InputUserVideoData form = (A021_InputUserVideoData) user.tap(R.id.create_video);
        assertEquals("4", form.vno);
        makeVideo(form);
    }

    @Test
    public void templates1To3MakeVideos() throws Exception {
        user.start(new Intent(user.app, A020_VideoListActivity.class));
        // Each template's form is started directly with its vno extra instead of through the
        // list's button, and each one makes its own video.
        for (String vno : new String[]{"1", "2", "3"}) {
            makeVideo((A021_InputUserVideoData) user.start(new Intent(user.app, A021_InputUserVideoData.class).putExtra("vno", vno)));
        }
    }

    @Test
    public void formRefusesEmptyFieldBadContactAndMissingPhotos() {
        Activity form = user.start(new Intent(user.app, A021_InputUserVideoData.class).putExtra("vno", "1"));
        user.type(FIELDS, VALUES);
        EditText venue3 = form.findViewById(R.id.venue3);
        EditText contact = form.findViewById(R.id.contact);
        // A lone space counts as empty. The checks run in this order: empty field, then a 10-digit
        // contact (98765 fails), then both photos. Every refusal leaves the form current and shows
        // a toast.
        venue3.setText(" ");
        assertSame(form, user.tap(R.id.make));
        assertEquals("Please fill in all the details", ShadowToast.getTextOfLatestToast());
        venue3.setText("Delhi");
        contact.setText("98765");
        assertSame(form, user.tap(R.id.make));
        assertEquals("Please enter a valid 10 digit contact number", ShadowToast.getTextOfLatestToast());
        contact.setText("9876543210");
        assertSame(form, user.tap(R.id.make));
        assertEquals("Please choose both photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoGoneBeforeMakingEndsInFailed() throws Exception {
        user.start(new Intent(user.app, A020_VideoListActivity.class));
        A021_InputUserVideoData form = (A021_InputUserVideoData) user.start(new Intent(user.app, A021_InputUserVideoData.class).putExtra("vno", "1"));
        fillAndPick();
        // Deleting the file the form holds after picking leaves ffmpeg without it, so the status
        // ends in Failed and contentLayout stays GONE.
        assertTrue(form.outputFile.delete());
        A022_MakeUserVideo make = (A022_MakeUserVideo) user.tap(R.id.make);
        assertTrue(await(make).startsWith("Failed"));
        assertEquals(View.GONE, make.contentLayout.getVisibility());
    }

    @Test
    @Config(shadows = InstantScanner.class)
    public void myVideosFromBottomBarListsPlaysSharesDeletesAndGoesBack() throws Exception {
        // The list screen is a MainScreen, and its videosPath is the folder that the my-videos
        // screen lists; two copies of the bundled video go there.
        MainScreen list = (MainScreen) user.start(new Intent(user.app, A020_VideoListActivity.class));
        for (String name : new String[]{"1.mp4", "2.mp4"}) {
            Files.copy(Paths.get("src/main/res/raw/video_4.mp4"), Paths.get(list.videosPath, name));
        }
        Activity videos = user.tap(R.id.my_videos);
        TextView total = videos.findViewById(R.id.totalVideoTxt);
        assertEquals("Total 2 video(s) found.", total.getText().toString());
        // read() accepts only content Uris, so this also checks that the player is handed a
        // content Uri with the file's exact bytes.
        user.tap(R.id.imageView);
        assertEquals(Intent.ACTION_VIEW, user.lastIntent.getAction());
        assertEquals("video/*", user.lastIntent.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/video_4.mp4")), user.read(user.lastIntent.getData()));
        user.tap(R.id.txtshare);
        Intent send = user.lastIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Each delete is confirmed with the dialog's positive button, and idle() lets the list
        // refresh, so the count falls from 2 to 1 and then to 0.
        for (int left = 1; left >= 0; left--) {
            user.tap(R.id.txtdelete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            user.idle();
            assertEquals("Total " + left + " video(s) found.", total.getText().toString());
        }
        assertEquals(View.VISIBLE, videos.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, new File(list.videosPath).list().length);
        videos.onBackPressed();
        assertTrue(user.follow() instanceof A002_MainActivity);
        // assertEquals on getFlags requires exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, user.lastIntent.getFlags());
    }

    /** Makes the video from the form and checks it: 28 s in videos/. */
    private void makeVideo(A021_InputUserVideoData form) throws Exception {
        fillAndPick();
        A022_MakeUserVideo make = (A022_MakeUserVideo) user.tap(R.id.make);
        assertTrue(await(make).startsWith("Success"));
        assertEquals(View.VISIBLE, make.contentLayout.getVisibility());
        File video = make.outputFile;
        assertEquals(new File(make.videosPath), video.getParentFile());
        assertTrue(video.length() > 0);
        // With csv=p=0, ffprobe prints only the duration number, which must come to 28 s within
        // half a second.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()).start();
        assertEquals(28, Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()), 0.5);
        user.tap(R.id.previewButton);
        assertEquals(Intent.ACTION_VIEW, user.lastIntent.getAction());
        assertEquals("video/*", user.lastIntent.getType());
        // The preview hands the player a content Uri that must read back as the made video, byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(video.toPath()), user.read(user.lastIntent.getData()));
    }

    /** Fills the form and picks a red photo of the groom and a green one of the bride. */
    private void fillAndPick() throws Exception {
        user.type(FIELDS, VALUES);
        user.pick(R.id.pickGroom, user.photo("groom.jpg", Color.RED));
        user.pick(R.id.pickBride, user.photo("bride.jpg", Color.GREEN));
    }

    /** Lets ffmpeg run until the status shows its result, for at most a minute. */
    private String await(A022_MakeUserVideo make) throws InterruptedException {
        // The deadline is 60 s of wall time. Each pass idles the main looper, because the ffmpeg
        // thread posts its results there and statusText would never change without this. (?s) lets
        // status text that spans several lines after Success or Failed still match.
        long end = System.currentTimeMillis() + 60000;
        while (!make.statusText.getText().toString().matches("(?s)(Success|Failed).*") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return make.statusText.getText().toString();
    }

    /** Plays the media scanner's part, which Robolectric leaves out: it answers each scan at once. */
    @Implements(MediaScannerConnection.class)
    public static class InstantScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Answers at once and only for paths[0], so a scan of several files gets just one
            // callback.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }
}
