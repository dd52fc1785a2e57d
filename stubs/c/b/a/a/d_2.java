/*
 * Replacement for the ffmpeg runner, under the short name the first commit uses (stubs/, see
 * README): it hands the work to the machine's ffmpeg program off the main thread and tells the
 * handler each step on the main thread.
 */
package c.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs ffmpeg with the given arguments. */
    public void execute(final String[] arguments, final c_2 handler) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                boolean succeeded;
                try {
                    List<String> command = new ArrayList<>();
                    command.add("ffmpeg");
                    command.addAll(Arrays.asList(arguments));
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    Reader reader = new InputStreamReader(process.getInputStream());
                    StringBuilder line = new StringBuilder();
                    int c;
                    // ffmpeg ends its progress lines with a carriage return, the others with a
                    // line feed.
                    while ((c = reader.read()) != -1) {
                        if (c != '\r' && c != '\n') {
                            line.append((char) c);
                        } else if (line.length() > 0) {
                            final String text = line.toString();
                            output.append(text).append('\n');
                            line.setLength(0);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onProgress(text);
                                }
                            });
                        }
                    }
                    output.append(line);
                    succeeded = process.waitFor() == 0;
                } catch (Exception e) {
                    output.append(e);
                    succeeded = false;
                }
                final boolean success = succeeded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
