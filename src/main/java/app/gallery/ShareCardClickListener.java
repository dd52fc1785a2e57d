package app.gallery;

import android.content.Intent;
import android.view.View;

public class ShareCardClickListener implements View.OnClickListener {
    public final CardShowAdapter adapter;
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
        // The stream is the card's content Uri, which the receiving app is granted to read.
        share.putExtra(Intent.EXTRA_STREAM, SavedFileProvider.uriFor(adapter.context, adapter.cards.get(position)));
        // Marks the started activity to be cleared when its task is reset, so returning to this
        // app does not land back in the share target.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        adapter.context.startActivity(Intent.createChooser(share, "Send"));
    }
}
