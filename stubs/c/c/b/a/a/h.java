/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * The interstitial ad: it loads on b(request); f() shows it and at once closes it, calling its
 * listener's b().
 */
package c.c.b.a.a;

import android.content.Context;

public class h {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c_2 request) {
        loaded = adUnitId != null;
    }

    public void c(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        if (listener != null) {
            listener.b();
        }
    }
}
