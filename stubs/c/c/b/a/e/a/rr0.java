/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Starts a native ad loader builder for an ad unit.
 */
package c.c.b.a.e.a;

import android.content.Context;

public class rr0 {
    private final String adUnitId;

    public rr0(mr0 clientFactory, Context context, String adUnitId, z9 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public hs0 b(Context context, boolean unused) {
        return new hs0(adUnitId);
    }
}
