/*
 * Stand-in for the support library's compatibility flags, under the short name the first commit
 * uses (stubs/, see README).
 */
package a.b.h.a;

public class b_2 {
    public static int b = 0;
}
