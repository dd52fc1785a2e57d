/*
 * Stand-in for the ad service (not rebuilt: stubs/, see README), under the short name the first
 * commit uses.
 * The mediation adapter creator.
 */
package c.c.b.a.e.a;

public class z9 {
}
