/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * The ad listener: b() is called when an ad closes, c(code) when a load fails.
 */
package c.c.b.a.a;

public abstract class a_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }
}
