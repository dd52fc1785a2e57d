package video.designerme.marriageinvite;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.gallery.MainScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Makes the 28 s video of template vno from the files in .resources/, the two photos and the
 * texts A021_InputUserVideoData hands over, with one ffmpeg command. ConversionCallback (templates
 * 1 to 3) or ConversionCallback2 (template 4) shows the progress and the result.
 */
public class A022_MakeUserVideo extends MainScreen {
    public ProgressBar progressBar;
    private Toast progressToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c01_make_video);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Make Video");
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            statusText = (TextView) findViewById(R.id.statusText);
            contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
            previewButton = (Button) findViewById(R.id.previewButton);
            resetButton = (Button) findViewById(R.id.resetButton);
            bottomImage = (ImageView) findViewById(R.id.bottomImage);

            String vno = getIntent().getStringExtra("vno");
            // The name counts seconds, so two videos started in the same second share one file,
            // and "-y" lets the later one overwrite it.
            outputFile = new File(videosPath + "/" + (System.currentTimeMillis() / 1000) + ".mp4");
            String[] cmd = buildCommand(vno, getIntent(), outputFile);
            sendLog("----start---" + joinStrings(cmd));
            ffmpeg = new c.b.a.a.d_2();
            // Only template 4 reports through ConversionCallback2.
            if ("4".equals(vno)) {
                ffmpeg.execute(cmd, new ConversionCallback2(this, cmd, outputFile));
            } else {
                ffmpeg.execute(cmd, new ConversionCallback(this, cmd, outputFile));
            }
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            errorMessage = stackTrace[0].getLineNumber() + " Line:-" + stackTrace[0].getMethodName() + " Error:- " + e;
            sendLog(errorMessage);
            Log.d("MakeVideo", errorMessage);
        }
    }

    /**
     * The ffmpeg arguments for template vno: a 640x360, 12 fps, 28 s video. Inputs are 0 the
     * background, 1 the groom's photo, 2 the bride's photo and, for templates 1 to 3, 3 a photo
     * frame, 4 a name frame and 5 a decoration. The names stay on screen; date, time and venue
     * show for the first 14 s, the family and the contact for the last 14 s.
     */
    private String[] buildCommand(String vno, Intent data, File output) {
        // Background, photo frame, name frame, decoration, names font, text font, text colour.
        String[] t;
        if ("2".equals(vno)) {
            t = new String[]{"v2_bg.jpeg", "v2_frame2.png", "v2_frame_name1.png", "v2_flower.gif", fontLobster, fontOswald, "white"};
        } else if ("3".equals(vno)) {
            t = new String[]{"v3_bg.jpeg", "v3_frame1.png", "v3_frame_name1.png", "hand.png", fontBrocs, fontBerbmodt, "mistyrose"};
        } else if ("4".equals(vno)) {
            // The nulls mark a template without frame files. The graph choice below tests t[1].
            t = new String[]{"video_4.mp4", null, null, null, fontGreatVibes, fontOswald, "white"};
        } else {
            t = new String[]{"image1.jpeg", "frame_1.png", "nameframe.png", "fireworks_2.gif", fontGreatVibes, fontOswald, "gold"};
        }
        List<String> cmd = new ArrayList<>(Arrays.asList("-y"));
        // The order of the inputs fixes the stream numbers the graph uses: 0 background, 1 groom,
        // 2 bride.
        addInput(cmd, resourcesPath + t[0]);
        addInput(cmd, data.getStringExtra("GroomImage"));
        addInput(cmd, data.getStringExtra("BrideImage"));
        String graph;
        if (t[1] == null) {
            // The photos are 240 wide at x 60 and x 340, so they end at 300 and leave a 40 px gap.
            graph = "[0:v]scale=640:360,fps=12[bg];[1:v]scale=240:133[p1];[2:v]scale=240:133[p2];"
                    + "[bg][p1]overlay=60:16[a];[a][p2]overlay=340:16[v];[v]";
        } else {
            // These become inputs 3, 4 and 5, in the order photo frame, name frame, decoration.
            for (int i = 1; i <= 3; i++) {
                addInput(cmd, resourcesPath + t[i]);
            }
            // Each frame is 216x126 at (82,14) and each photo 200x110 at (90,22), an 8 px border
            // on every side. split is needed because one frame input is overlaid twice.
            graph = "[0:v]scale=640:360,fps=12[bg];[3:v]scale=216:126,split[f1][f2];[1:v]scale=200:110[p1];[2:v]scale=200:110[p2];"
                    + "[4:v]scale=460:50[n];[5:v]scale=80:80[d];[bg][f1]overlay=82:14[a];[a][f2]overlay=342:14[b];"
                    + "[b][p1]overlay=90:22[c];[c][p2]overlay=350:22[e];[e][n]overlay=90:148[g];[g][d]overlay=552:272[v];[v]";
        }
        // between() includes both ends, so at t = 14 both sets of text are on screen together.
        graph += text(t[4], 30, t[6], 156, 0, 28, data.getStringExtra("groom") + " weds " + data.getStringExtra("bride"))
                + "," + text(t[5], 22, t[6], 208, 0, 14, data.getStringExtra("date") + "  |  " + data.getStringExtra("time"))
                + "," + text(t[5], 20, "white", 248, 0, 14, data.getStringExtra("venue1"))
                + "," + text(t[5], 20, "white", 276, 0, 14, data.getStringExtra("venue2"))
                + "," + text(t[5], 20, "white", 304, 0, 14, data.getStringExtra("venue3"))
                + "," + text(t[5], 22, "white", 220, 14, 28, "Invited by " + data.getStringExtra("family"))
                + "," + text(t[5], 22, t[6], 264, 14, 28, "Contact: " + data.getStringExtra("contact")) + "[out]";
        // The looping inputs never end on their own, so "-t 28" is what stops the output.
        cmd.addAll(Arrays.asList("-filter_complex", graph, "-map", "[out]", "-t", "28",
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", output.getAbsolutePath()));
        return cmd.toArray(new String[0]);
    }

    /**
     * Adds an input that lasts as long as the video: the clip loops, a gif plays its loop over and
     * over, a picture repeats 12 times a second.
     */
    private void addInput(List<String> cmd, String file) {
        // "-1" loops the clip without end. "-ignore_loop 0" makes a gif follow its own loop. A
        // picture repeats at 12 fps to match the graph.
        if (file.endsWith(".mp4")) {
            cmd.addAll(Arrays.asList("-stream_loop", "-1"));
        } else if (file.endsWith(".gif")) {
            cmd.addAll(Arrays.asList("-ignore_loop", "0"));
        } else {
            cmd.addAll(Arrays.asList("-framerate", "12", "-loop", "1"));
        }
        // Each input option applies to the next "-i", so the options must come before it.
        cmd.addAll(Arrays.asList("-i", file));
    }

    /** A drawtext filter: value centred at line y, shown from second from to second to. */
    private String text(String font, int size, String colour, int y, int from, int to, String value) {
        // drawtext itself reads \ and % as special, so they are escaped first.
        String plain = value.replace("\\", "\\\\").replace("%", "\\%");
        return "drawtext=fontfile=" + escape(resourcesPath + font) + ":text=" + escape(plain) + ":fontsize=" + size
                + ":fontcolor=" + colour + ":borderw=2:bordercolor=black@0.6:x=(w-text_w)/2:y=" + y
                + ":enable='between(t," + from + "," + to + ")'";
    }

    /** Escapes an option value twice: for the filter's options (\ ' :), then for the graph (\ ' [ ] , ;). */
    private String escape(String value) {
        // For example, "a:b" becomes a\:b and then a\\:b, and "Hall, Road" becomes Hall\, Road.
        return value.replaceAll("[\\\\':]", "\\\\$0").replaceAll("[\\\\'\\[\\],;]", "\\\\$0");
    }

    public void showSuccessToast() {
        Toast.makeText(this, "Your video is ready", Toast.LENGTH_SHORT).show();
    }

    public void showProgressToast(float progress) {
        // One toast whose text follows the progress, instead of a new toast for each line.
        String message = "Making video " + (int) Math.min(progress, 100) + "%";
        if (progressToast == null) {
            progressToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            progressToast.setText(message);
        }
        progressToast.show();
    }

    public void showErrorToast() {
        Toast.makeText(this, "The video could not be made, please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
