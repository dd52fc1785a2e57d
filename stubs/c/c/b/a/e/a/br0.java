/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Wraps the ad listener told of a failed load.
 */
package c.c.b.a.e.a;

import c.c.b.a.a.a_2;

public class br0 {
    public final a_2 a;

    public br0(a_2 listener) {
        a = listener;
    }
}
