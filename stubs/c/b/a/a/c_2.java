/*
 * Replacement for the ffmpeg runner's response handler, under the short name the first commit uses
 * (stubs/, see README): onStart(), onProgress(line) for each line ffmpeg prints, onSuccess(output)
 * or onFailure(output), then onFinish().
 */
package c.b.a.a;

public abstract class c_2 {
    public abstract void onSuccess(String output);

    public abstract void onProgress(String line);

    public abstract void onFailure(String output);

    public abstract void onStart();

    public abstract void onFinish();
}
