/*
 * Turns the events of one conversion run into changes on an A022_MakeUserVideo screen's progress
 * bar, status text and buttons. Progress lines that carry a "time=" value become a percentage in
 * the status text and a toast. Success shows the result panel, binds the play and share buttons to
 * the output file and shows a thumbnail. Failure turns the status red and writes the whole output
 * to the log in pieces. The two nested click listeners reach the file and outer.hostContext
 * through the callback they were built with.
 */
package video.designerme.marriageinvite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.gallery.SavedFileProvider;
import app.util.ErrorReportUtils;

import c.b.a.a.c_2;

import java.io.File;
import java.util.Scanner;

/**
 * Callback for one conversion run: onSuccess() handles success, onProgress() each progress line,
 * onFailure() failure, and onStart()/onFinish() log start and finish. Every handler catches its
 * own exceptions and reports them instead of rethrowing.
 */
public class ConversionCallback extends c_2 {

    /**
     * The file the run writes. Success takes the thumbnail from it, and the play and share buttons
     * open or scan it.
     */
    private final File outputFile;
    /**
     * Used only to build log text through joinStrings().
     */
    private final String[] commands;
    private final A022_MakeUserVideo outer;

    public ConversionCallback(A022_MakeUserVideo outer, String[] cmd, File outputFile) {
        this.outer = outer;
        this.commands = cmd;
        this.outputFile = outputFile;
    }

    @Override
    public void onSuccess(String message) {
        try {
            outer.sendLog("----success---"+outer.joinStrings(commands));
            outer.showSuccessToast();
            outer.progressBar.setVisibility(View.GONE);
            outer.statusText.setTextColor(Color.BLUE);
            outer.statusText.setText("Success\nNow You Can Check Your Videos");
            outer.contentLayout.setVisibility(View.VISIBLE);
            // The buttons are rebound on each success, replacing any earlier listeners, so they
            // act on this run's file.
            outer.previewButton.setOnClickListener(new PlayVideoListener(this));
            outer.resetButton.setOnClickListener(new ScanAndShareListener(this));
            Bitmap bitmap = null;
            // FULL_SCREEN_KIND asks for a full-size frame rather than a small preview.
            bitmap = ThumbnailUtils.createVideoThumbnail(outputFile.getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

            Matrix matrix = new Matrix();

            // The identity matrix copies the thumbnail unchanged. If the thumbnail could not be
            // made, bitmap is null, the call throws, and the catch below reports it after the
            // success UI and its play and share buttons are already set.
            Bitmap roatatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            outer.bottomImage.setImageBitmap(roatatedBitmap);
            Log.d("ffmpeg success","success"+message.toString());
        }
        catch (Exception e)
        {
            // This catch stores the built message in outer.errorMessage, sends it through
            // sendLog(), and reports it under the tag "Ffmpeg Success".
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], builder, " Line:-");
            outer.errorMessage = ErrorReportUtils.buildErrorMessage(trace[0], builder, " Error:- ", e);
            outer.sendLog(outer.errorMessage );
            StringBuilder reportBuilder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], reportBuilder, " Line:-");
            ErrorReportUtils.reportError(trace[0], reportBuilder, " Error:- ", e, "Ffmpeg Success");
        }
    }

    @Override
    public void onProgress(String message) {
        try {
            Log.d("cmd", "progress : " + message);
            // The lookbehind matches the digits, colons and dots right after "time=" without
            // taking "time=" itself. A horizon of 0 makes the Scanner search the whole message. A
            // line without "time=" gives null and changes nothing.
            String pattern = "(?<=time=)[\\d:.]*";
            String time = new Scanner(message).findWithinHorizon(pattern, 0);
            if (time != null) {
                outer.progressBar.setVisibility(View.VISIBLE);
                // A match can be empty, as in "time= ", which is not null. Splitting it gives one
                // empty part, so parseInt throws and the catch reports it.
                String[] array = time.split(":");
                // Hours, minutes and seconds become seconds, which are then divided by 28 and
                // multiplied by 100. Example: "00:00:14.00" gives 14.0, then 14 / 28 * 100 = 50.0.
                // selectedIndex becomes 50, and the text ends in "50.0%" because Math.floor
                // returns a double.
                float progressTime = Integer.parseInt(array[0]) * 60 * 60 + Integer.parseInt(array[1]) * 60 + Float.parseFloat(array[2]);
                progressTime = (progressTime / 28) * 100;
                outer.selectedIndex = (int) Math.floor(progressTime);
                outer.statusText.setText("Please wait while we create your awesome video..\n" + Math.floor(progressTime) + "%");
                outer.showProgressToast(progressTime);
            }
        }
        catch (Exception e)
        {
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], builder, " Line:-");
            String errorText = ErrorReportUtils.buildErrorMessage(trace[0], builder, " Error:- ", e);
            outer.sendLog(errorText);
            StringBuilder reportBuilder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], reportBuilder, " Line:-");
            ErrorReportUtils.reportError(trace[0], reportBuilder, " Error:- ", e, "Ffmpeg Onprogress");
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onFailure(String message) {
        try {
            outer.sendLog("----failed---" + outer.joinStrings(commands));
            outer.sendLog("----log---" + message);
            outer.showErrorToast();
            outer.progressBar.setVisibility(View.GONE);
            outer.statusText.setTextColor(Color.RED);
            outer.statusText.setText("Failed\nThere is Some Problem Please try Again");
            // log the output in chunks of 1000 characters
            for (int i = 0; i <= message.length() / 1000; i++) {
                int start = i * 1000;
                int end = (i + 1) * 1000;
                if (end > message.length()) {
                    end = message.length();
                }
                Log.e("failed", message.substring(start, end));
            }
        }
        catch (Exception e)
        {
            // Unlike the other two catches, this one stores the message in outer.errorMessage but
            // does not pass it to sendLog().
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], builder, " Line:-");
            outer.errorMessage = ErrorReportUtils.buildErrorMessage(trace[0], builder, " Error:- ", e);
            StringBuilder reportBuilder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], reportBuilder, " Line:-");
            ErrorReportUtils.reportError(trace[0], reportBuilder, " Error:- ", e, "Ffmpeg Failed");
        }
    }

    @Override
    public void onStart() {
        Log.w("cmd", "Making in Process started");
    }

    @Override
    public void onFinish() {
        Log.w(null, "Make video finished");
    }

    private class ScanAndShareListener implements android.view.View.OnClickListener{
        private final ConversionCallback callback;

        private ScanAndShareListener(ConversionCallback handler) {
            this.callback = handler;
        }

        @Override
        public void onClick(View view) {
            // A null MIME type lets the scanner infer it from the file extension. The share
            // chooser opens only after the scan finishes, in ShareScanListener.
            MediaScannerConnection.scanFile(callback.outer.hostContext, new String[]{this.callback.outputFile.getAbsolutePath()}, null, new ShareScanListener(this));
        }

        private class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

            private final ScanAndShareListener scanListener;

            protected ShareScanListener(ScanAndShareListener scanner) {
                scanListener = scanner;
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.d("error", "onScanCompleted uri " + uri);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
                sendIntent.putExtra(Intent.EXTRA_TITLE, "Share Video");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Marks the activity chosen from this intent to be cleared from the task when the
                // task is reset.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                scanListener.callback.outer.hostContext.startActivity(Intent.createChooser(sendIntent, "Send"));
            }
        }
    }

    private class PlayVideoListener implements android.view.View.OnClickListener {

        private final ConversionCallback callback;

        private PlayVideoListener(ConversionCallback handler) {
            this.callback = handler;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The player gets the video's content Uri, which the flag below lets it read.
            Uri uriemail = SavedFileProvider.uriFor(this.callback.outer.hostContext, this.callback.outputFile);

            intent.setDataAndType(uriemail, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.callback.outer.hostContext.startActivity(intent);
        }
    }
}
