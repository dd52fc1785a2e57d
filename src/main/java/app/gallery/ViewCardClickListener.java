package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public class ViewCardClickListener implements View.OnClickListener {
    public final CardShowAdapter adapter;
    public final int position;

    public ViewCardClickListener(CardShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The viewer gets the card's content Uri; any failure to start a viewer is only logged.
            intent.setDataAndType(SavedFileProvider.uriFor(adapter.context, adapter.cards.get(position)), "image/*");
            // Grants the receiving app read access to the content Uri, so it can open the file
            // without its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Log.d("Image Click", e.getMessage());
        }
    }
}
