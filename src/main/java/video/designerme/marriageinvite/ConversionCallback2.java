/*
 * Updates an A022_MakeUserVideo screen as one conversion run reports its events. A "time=" value
 * in a progress line becomes a percentage shown in the status text and a toast. Success reveals
 * the result panel, binds play and share to outputFile and shows its first full-size frame.
 * Failure shows a red status and logs the output in 1000-character pieces. onSuccess(),
 * onProgress() and onFailure() each catch their own exceptions, and only the onFailure() catch
 * skips sendLog().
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
 * Same callback structure as ConversionCallback. This one also logs the command on success and
 * does not update the selected index in onProgress().
 */
public class ConversionCallback2 extends c_2 {

    /**
     * The output written by the run. It is read for the thumbnail and opened or scanned by the two
     * button listeners.
     */
    private final File outputFile;
    /**
     * Only joined into log text, on success and on failure.
     */
    private final String[] commands;
    private final A022_MakeUserVideo outer;

    public ConversionCallback2(A022_MakeUserVideo outer, String[] cmd, File outputFile) {
        this.outer = outer;
        this.commands = cmd;
        this.outputFile = outputFile;
    }

    @Override
    public void onSuccess(String message) {
        try {
            outer.sendLog("----success---" +outer.joinStrings(commands));
            Log.e("cmd", "cmd in success " + outer.joinStrings(commands));
            outer.showSuccessToast();
            outer.progressBar.setVisibility(View.GONE);
            outer.statusText.setTextColor(Color.BLUE);
            outer.statusText.setText("Success\nNow You Can Check Your Videos");
            outer.contentLayout.setVisibility(View.VISIBLE);
            // Setting the listeners here replaces any left from an earlier run, so both buttons
            // act on this callback's file.
            outer.previewButton.setOnClickListener(new PlayVideoListener(this));
            outer.resetButton.setOnClickListener(new ScanAndShareListener(this));
            Bitmap bitmap = null;
            // Asks for a full-screen-sized frame of the video.
            bitmap = ThumbnailUtils.createVideoThumbnail(outputFile.getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

            Matrix matrix = new Matrix();
            // The identity matrix makes an unchanged copy. A null thumbnail throws here and goes
            // to the catch, after the success UI and its play and share buttons have been set.
            Bitmap roatatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            outer.bottomImage.setImageBitmap(roatatedBitmap);
            Log.d("ffmpeg success","success"+message.toString());
        }
        catch (Exception e)
        {
            // The built message is kept in outer.errorMessage and also sent through sendLog(),
            // then reported under the tag "Ffmpeg Success".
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
            // The lookbehind captures the run of digits, colons and dots that follows "time=". A
            // horizon of 0 lets the Scanner look through the whole message. A null result means
            // the line had no time and nothing changes.
            String pattern = "(?<=time=)[\\d:.]*";
            String time = new Scanner(message).findWithinHorizon(pattern, 0);
            if (time != null) {
                outer.progressBar.setVisibility(View.VISIBLE);
                // An empty match such as "time= " is not null. It splits into one empty part,
                // parseInt then throws, and the catch handles it.
                String[] array = time.split(":");
                // The time becomes seconds, then is divided by 28 and multiplied by 100. Example:
                // "00:00:07.00" gives 7.0, and 7 / 28 * 100 = 25.0, so the text ends in "25.0%".
                // Unlike the first callback, this one leaves selectedIndex untouched.
                float progressTime = Integer.parseInt(array[0]) * 60 * 60 + Integer.parseInt(array[1]) * 60 + Float.parseFloat(array[2]);
                progressTime = (progressTime / 28) * 100;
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
            outer.sendLog("----failed---" +outer.joinStrings(commands));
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
            // Here the message is only stored in outer.errorMessage and reported. It is not passed
            // to sendLog().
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
        Log.w(null, "Making in Process started");
    }

    @Override
    public void onFinish() {
        Log.w(null, "Make video finished");
    }

    private class ScanAndShareListener implements android.view.View.OnClickListener{
        private final ConversionCallback2 callback;

        private ScanAndShareListener(ConversionCallback2 handler) {
            this.callback = handler;
        }

        @Override
        public void onClick(View view) {
            // The MIME type is left null so the scanner infers it from the extension. The share
            // chooser waits for ShareScanListener, which runs once the scan completes.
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
                // Asks for the activity chosen from this intent to be cleared when its task is
                // reset.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                scanListener.callback.outer.hostContext.startActivity(Intent.createChooser(sendIntent, "Send"));
            }
        }
    }

    private class PlayVideoListener implements android.view.View.OnClickListener {

        private final ConversionCallback2 callback;

        private PlayVideoListener(ConversionCallback2 handler) {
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
