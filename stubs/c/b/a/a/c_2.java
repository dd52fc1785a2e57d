/*
 * Replacement for the ffmpeg runner's response handler, under the short name the first commit uses
 * (stubs/, see README): l0() on start, b(line) for each line ffmpeg prints, a(output) on success
 * or c(output) on failure, then m0().
 */
package c.b.a.a;

public abstract class c_2 {
    public abstract void a(String output);

    public abstract void b(String line);

    public abstract void c(String output);

    public abstract void l0();

    public abstract void m0();
}
