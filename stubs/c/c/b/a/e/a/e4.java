/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Wraps the listener told of a loaded native ad.
 */
package c.c.b.a.e.a;

import c.c.b.a.a.l.j;

public class e4 {
    public final j.a_2 a;

    public e4(j.a_2 listener) {
        a = listener;
    }
}
