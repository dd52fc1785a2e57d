/*
 * Shows a list of VideoItem entries, each rendered as HTML in a WebView with JavaScript enabled.
 * Each row also has a button and a surrounding layout that both open the user video data input
 * screen for that item. Each bind loads the item's HTML, attaches EditVideoDataClickListener to
 * the button and CreateVideoClickListener to the layout, and passes both this adapter and the row
 * position. The listeners read items and context from this adapter's public fields when tapped.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import video.designerme.marriageinvite.R;

public class MarriageVideoAdapter extends RecyclerView.Adapter<MarriageVideoAdapter.MarriageVideoViewHolder> {
    public Context context;
    public List<VideoItem> items;

    public MarriageVideoAdapter(List<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MarriageVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view, parent, false);
        return new MarriageVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarriageVideoViewHolder holder, int position) {
        try {
            VideoItem item = items.get(position);
            // The HTML string is loaded as text/html in utf-8 on every bind, so a recycled WebView
            // is reloaded with the new row's content.
            holder.webView.loadData(item.html, "text/html", "utf-8");
            holder.createButton.setOnClickListener(new EditVideoDataClickListener(this, position));
            holder.screenLayout.setOnClickListener(new CreateVideoClickListener(this, position));
        } catch (Exception e) {
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder str = new StringBuilder();
            str.append(st[0].getFileName());
            str.append(" Line:-");
            str.append(st[0].getLineNumber());
            str.append(" Error:- ");
            str.append(e.getMessage());
            str.append("MarriageVideo");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static because its constructor uses the adapter's context to reach the app's assets.
     */
    public class MarriageVideoViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;
        public Button createButton;
        public LinearLayout screenLayout;

        public MarriageVideoViewHolder(View view) {
            super(view);
            webView = view.findViewById(R.id.videoWebView);
            createButton = view.findViewById(R.id.create_video);
            screenLayout = view.findViewById(R.id.videoscreen);
            Typeface.createFromAsset(context.getAssets(), "fonts/Bevan.ttf");
            // JavaScript is enabled and a plain WebChromeClient is set once per holder, so each
            // row's WebView keeps these settings across rebinds.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
            });
        }
    }
}
