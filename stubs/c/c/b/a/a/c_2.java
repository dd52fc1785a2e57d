/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * An ad request, and its builder a_2, whose a.d holds test device ids.
 */
package c.c.b.a.a;

import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 {
    public final Set<String> d = new LinkedHashSet<>();

    public static class a_2 {
        public final c_2 a = new c_2();

        public c_2 b() {
            return a;
        }
    }
}
