package video.designerme.marriageinvite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import logreceiver.LogReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Uses the app as a person would, under Robolectric: starts it from its launcher entry, answers
 * the storage prompt, opens each screen the app starts, taps and takes screenshots.
 */
public class UserDriver {
    /**
     * Static, so every test class in the JVM shares one receiver. Its port can be bound only once.
     */
    private static boolean receiverStarted;

    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    /** The last intent the app started, ours or another app's. */
    public Intent lastIntent;
    public boolean allowStorage = true;

    /** Starts the log receiver where the app's log setting points, once. */
    public static synchronized void startLogReceiver() throws IOException {
        if (!receiverStarted) {
            // Only the port of log_url is used, so the host in the setting does not matter. A url
            // without a port gives -1.
            LogReceiver.start(new URL(RuntimeEnvironment.getApplication().getString(R.string.log_url)).getPort());
            receiverStarted = true;
        }
    }

    /** Reads a file as the app that an intent hands it to does: through its content Uri. */
    public byte[] read(Uri uri) throws IOException {
        // Only content Uris are accepted, as another app would need one. A file Uri handed out
        // makes the test fail here.
        if (!"content".equals(uri.getScheme())) {
            throw new IOException("No content Uri: " + uri);
        }
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            // Only explicit intents can be started: the screen class is read from the component.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start, resume and visible before the prompt
            // is answered.
            current = Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Only the last permission request is answered, and only once, right after setup.
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null) {
            // Grants first, so permission checks made inside onRequestPermissionsResult already
            // see the grant.
            if (allowStorage) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allowStorage ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Runs what the screen posted to the main thread, including any screen it started in the
        // callback.
        idle();
        return current;
    }

    /** Lets the main thread run what is due, then opens the screen the app started, if any. */
    public Activity follow() {
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Permission prompts are skipped here, because start() already answers them.
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        // Only the first started screen is followed; any later ones stay queued for the next
        // follow().
        if (next != null) {
            lastIntent = next;
            // Screens of other apps are only kept in lastIntent and never opened.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            }
        }
        return current;
    }

    public Activity tap(int viewId) {
        // The view must be on the current screen; a missing id gives null here.
        current.findViewById(viewId).performClick();
        return follow();
    }

    public Activity waitFor(long millis) {
        // idleFor moves the looper clock on and runs the delayed posts that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return follow();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a photo of one colour, as a gallery would hold it. */
    public File photo(String name, int color) throws IOException {
        // A 400 × 300 single-colour JPEG at quality 95, kept in the app's cache folder.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Taps the button that opens the gallery and picks the photo there. */
    public void pick(int buttonId, File photo) {
        tap(buttonId);
        // lastIntent is the gallery intent the tap sent. The photo comes back as its answer, as a
        // file Uri.
        shadowOf(current).receiveResult(lastIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /** Types into the text fields, in the order of their ids. */
    public void type(int[] ids, String... texts) {
        // ids and texts are paired by index, so texts must be at least as many as ids.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) current.findViewById(ids[i])).setText(texts[i]);
        }
    }

    /** Draws the current screen, action bar included, into a PNG. */
    public File screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        // Gives pending layout 100 ms of looper time. A screen still 0 wide or high would make
        // createBitmap throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/screens is made relative to the working folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
