/*
 * Shows a splash layout, then after three seconds opens A002_MainActivity and finishes itself. The
 * delayed task lives on handler, and onDestroy clears it, so leaving the splash early means this
 * screen never opens the main screen.
 */
package video.designerme.marriageinvite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.gallery.MainScreen;

public class A001_FlashScreen extends MainScreen {
    /**
     * The delayed task starts the next screen through this reference to the activity.
     */
    public Context context = A001_FlashScreen.this;
    /** Runs the delayed task below; onDestroy drops it, so Back during the splash stays final. */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a001_flash_screen);
        try {
            // Open the main screen after the splash delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(A001_FlashScreen.this, A002_MainActivity.class);
                    context.startActivity(intent);

                    // Finishing right after startActivity takes the splash off the back stack, so
                    // Back from the main screen does not return here.
                    A001_FlashScreen.this.finish();
                }
            }, 3000);
        } catch (Exception e) {
            // If posting fails, the top stack frame's line number and method name are reported
            // through the inherited sendLog and logcat. The splash then stays up and never moves
            // on.
            StackTraceElement[] stackTrace = e.getStackTrace();

            errorMessage = new StringBuilder()
                    .append(stackTrace[0].getLineNumber() + " Line:-")
                    .append(stackTrace[0].getMethodName() + " Error:- ")
                    .append(e)
                    .toString();
            sendLog(errorMessage);


            String cmd = new StringBuilder()
                    .append(stackTrace[0].getLineNumber() + " Line:-")
                    .append(stackTrace[0].getMethodName() + " Error:- ")
                    .append(e).toString();
            Log.d("cmd", cmd);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


}
