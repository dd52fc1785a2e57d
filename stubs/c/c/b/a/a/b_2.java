/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * The native ad loader: each load answers the builder's listener with one plain ad, on the main
 * thread.
 */
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.a.e.a.hs0;
import c.c.b.a.e.a.w3;

public class b_2 {
    private final hs0 loader;

    public b_2(Context context, hs0 loader) {
        this.loader = loader;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loader.adLoaded.a.a(new w3("Sample ad", "Ad unit " + loader.adUnitId));
            }
        });
    }
}
