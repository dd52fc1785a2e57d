/*
 * Lists saved video files in a RecyclerView, with a generated thumbnail, the file name, and share,
 * delete and view buttons whose listeners get this adapter and the row position. The listeners use
 * the adapter's public fields directly. The delete listener edits videos in place, rewrites
 * countText, toggles emptyView and recyclerView, and installs a new adapter built from these same
 * fields. Each binding step has its own try, so a failed thumbnail still leaves the name and
 * buttons set.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import video.designerme.marriageinvite.R;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    public ArrayList<File> videos;
    public Context context;
    public View emptyView;
    public RecyclerView recyclerView;
    public TextView countText;
    /**
     * In this adapter it is only stored; the delete listener passes it to the new adapter and
     * computes the shown count from videos.size().
     */
    public int count;

    public VideoListAdapter(ArrayList<File> videos, Context context, View emptyView, RecyclerView recyclerView, TextView countText, int count) {
        this.videos = videos;
        this.context = context;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.count = count;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c02_myvideolist, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int i) {
        try {
            try {
                // A thumbnail is made from the video file on each bind. If no frame can be read,
                // createVideoThumbnail returns null, createBitmap then throws, and the inner catch
                // logs it.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videos.get(i).getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                Matrix matrix = new Matrix();
                // With an identity Matrix and full bounds, the result has the thumbnail's size and
                // orientation.
                Bitmap bMapRotate = Bitmap.createBitmap(thumb, 0, 0, thumb.getWidth(), thumb.getHeight(), matrix, true);
                videoViewHolder.thumbnail.setImageBitmap(bMapRotate);
            } catch (Exception ee) {
                Log.d("Exception Video", ee.getMessage());
            }
            try {
                // Runs even when the thumbnail failed, so every row still gets its name and its
                // three listeners.
                videoViewHolder.nameText.setText(videos.get(i).getName());
                videoViewHolder.shareButton.setOnClickListener(new ShareVideoClickListener(this, i));
                videoViewHolder.deleteButton.setOnClickListener(new DeleteVideoClickListener(this, i));
                videoViewHolder.thumbnail.setOnClickListener(new ViewVideoClickListener(this, i));
            } catch (Exception e) {
                Log.d("cmd", e.getMessage());
            }
        } catch (Exception e) {
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder str = new StringBuilder();
            str.append(st[0].getFileName());
            str.append(" Line:-");
            str.append(st[0].getLineNumber());
            str.append(" Error:- ");
            str.append(e.getMessage());
            str.append("VideoLists");
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Static holder that looks up its four views once per inflated row; the GifImageView is used
     * here only through setImageBitmap and a click listener.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public GifImageView thumbnail;
        public TextView nameText;
        public Button shareButton, deleteButton;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            nameText = view.findViewById(R.id.textViewPrice);
            deleteButton = view.findViewById(R.id.txtdelete);
            shareButton = view.findViewById(R.id.txtshare);

        }
    }
}
