/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * The native ad loader builder: it keeps the listener told of a loaded ad; the stand-in never
 * fails a load and has no options, so it keeps neither the failure listener nor the options.
 */
package c.c.b.a.e.a;

import android.os.RemoteException;

public class hs0 {
    public final String adUnitId;
    public e4 adLoaded;

    public hs0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void s1(e4 listener) throws RemoteException {
        adLoaded = listener;
    }

    public void r4(br0 listener) throws RemoteException {
    }

    public void c3(o1 options) throws RemoteException {
    }

    public hs0 n2() throws RemoteException {
        return this;
    }
}
