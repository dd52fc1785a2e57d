package app.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ShareVideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // A null MIME type array lets the scanner infer the type from the file extension; the
            // callback receives the file's media content Uri.
            MediaScannerConnection.scanFile(adapter.context, new String[]{adapter.videos.get(position).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.d("error", "onScanCompleted uri " + uri);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, "Share Video");
                    // If the scan fails, uri is null, and the chooser is still started with a null
                    // stream extra.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    adapter.context.startActivity(Intent.createChooser(shareIntent, "Send"));

                }
            });

        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(adapter.context, "Try Again!..", Toast.LENGTH_SHORT).show();
            Log.d("Out Of Bound", e.getMessage());
        }
    }
}
