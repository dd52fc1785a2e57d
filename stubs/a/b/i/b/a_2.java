/*
 * Stand-in for the ad service's start-up call, under the short name the first commit uses: it
 * only logs the app id (stubs/, see README).
 */
package a.b.i.b;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void g(Context context, String appId) {
        Log.d("ads", "ad service stand-in started for " + appId);
    }
}
