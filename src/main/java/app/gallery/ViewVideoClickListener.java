package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public class ViewVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ViewVideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(SavedFileProvider.uriFor(adapter.context, adapter.videos.get(position)), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Log.d("video Click", e.getMessage());
        }
    }
}
