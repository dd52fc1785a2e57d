/*
 * Starts the user video data input screen for the item at a stored adapter position, passing that
 * item's video number as the string extra vno. The item is looked up when the tap happens, so the
 * position must still be valid in the adapter's list.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import video.designerme.marriageinvite.A021_InputUserVideoData;

public class CreateVideoClickListener implements View.OnClickListener {
    public final MarriageVideoAdapter adapter;
    public final int position;

    public CreateVideoClickListener(MarriageVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, A021_InputUserVideoData.class);
        intent.putExtra("vno", String.valueOf(adapter.items.get(position).videoNumber));
        adapter.context.startActivity(intent);
    }
}
