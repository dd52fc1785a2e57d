/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * Native ad options and their builder a_2.
 */
package c.c.b.a.a.l;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
