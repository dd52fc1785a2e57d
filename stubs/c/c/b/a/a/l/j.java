/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * A native ad: advertiser, body, call to action, price, stars and store; a_2 is told of a loaded
 * one.
 */
package c.c.b.a.a.l;

public abstract class j {
    public abstract String a();

    public abstract CharSequence b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public interface a_2 {
        void a(j nativeAd);
    }
}
