/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Holds the shared client factory as i.b.
 */
package c.c.b.a.e.a;

public class wr0 {
    public static final wr0 i = new wr0();

    public final mr0 b = new mr0();
}
