package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ShareCardClickListener implements View.OnClickListener {
    public final CardShowAdapter adapter;
    /**
     * The position is captured at bind time; if the list shrinks before a click, get(position) can
     * point at a different file or throw.
     */
    public final int position;

    public ShareCardClickListener(CardShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "Share Class_Card");
        share.putExtra(Intent.EXTRA_TITLE, "Share Class_Card");
        // The stream is a raw file path parsed as a Uri with no scheme, so the receiving app gets
        // a path rather than a content Uri.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(adapter.cards.get(position).getAbsolutePath()));
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        adapter.context.startActivity(Intent.createChooser(share, "Send"));
    }
}
