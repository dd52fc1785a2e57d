/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Wraps the native ad options.
 */
package c.c.b.a.e.a;

import c.c.b.a.a.l.c_2;

public class o1 {
    public final c_2 a;

    public o1(c_2 options) {
        a = options;
    }
}
