/*
 * Opens the user video data input screen for the item at a stored adapter position and sends its
 * video number as the string extra vno, in the same way CreateVideoClickListener does.
 * MarriageVideoAdapter attaches it to each row's create button.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import video.designerme.marriageinvite.A021_InputUserVideoData;

public class EditVideoDataClickListener implements View.OnClickListener {
    public final MarriageVideoAdapter adapter;
    public final int position;

    public EditVideoDataClickListener(MarriageVideoAdapter adapter, int position) {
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
