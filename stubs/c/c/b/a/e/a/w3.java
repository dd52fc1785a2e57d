/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * One plain native ad: a headline (a.c()) and a body, no other assets.
 */
package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.c.b.a.a.l.j;

public class w3 extends j {
    public final Assets a;
    public Icon c_4;
    private final String body;

    public w3(String headline, String body) {
        a = new Assets(headline);
        this.body = body;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public CharSequence b() {
        return body;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    public static class Assets {
        private final String headline;

        Assets(String headline) {
            this.headline = headline;
        }

        public String c() throws RemoteException {
            return headline;
        }
    }

    public static class Icon {
        public Drawable b;
    }
}
