/*
 * Confirms and then deletes one saved video file, and refreshes the video list screen. On OK the
 * file is deleted from disk and removed from the list, and a new VideoListAdapter with the same
 * list, views and count is installed. The count text is then rewritten from the new list size.
 * When the list becomes empty, the RecyclerView is hidden and the empty view is shown.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class DeleteVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public DeleteVideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle("Sure to delete?");
            // If the position no longer exists, this get throws IndexOutOfBoundsException, and the
            // outer catch shows a retry toast instead.
            builder.setMessage("Are you sure to delete " + adapter.videos.get(position).getName().replace(".mp4", ""));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A file that could not be deleted stays listed.
                    if (!adapter.videos.get(position).delete()) {
                        Toast.makeText(adapter.context, "Try Again!..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(adapter.context, "File Deleted.", Toast.LENGTH_LONG).show();
                    adapter.videos.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.recyclerView.setAdapter(null);
                    // count is passed on unchanged; the text set below is computed from the list
                    // size instead.
                    adapter.recyclerView.setAdapter(new VideoListAdapter(adapter.videos, adapter.context, adapter.emptyView, adapter.recyclerView, adapter.countText, adapter.count));
                    // For example, deleting one of three videos shows Total 2 video(s) found.
                    adapter.countText.setText(new StringBuilder().append("Total ").append(adapter.videos.size()).append(" video(s) found.").toString());
                    dialog.cancel();
                    if (adapter.videos.size() == 0) {
                        adapter.emptyView.setVisibility(View.VISIBLE);
                        // Both visibilities are set here, because nothing in VideoListAdapter
                        // changes them.
                        adapter.recyclerView.setVisibility(View.GONE);
                    }
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(adapter.context, "Try Again!..", Toast.LENGTH_SHORT).show();
            Log.d("Out Of Bound", e.getMessage());

        }
    }
}
