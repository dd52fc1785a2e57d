/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Its helpers: a null check and logging.
 */
package c.c.b.a.a.n;

import android.util.Log;

public class a_2 {
    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void n1(String message, Throwable error) {
        Log.e("ads", message, error);
    }

    public static void v1(String message, Throwable error) {
        Log.e("ads", message, error);
    }
}
