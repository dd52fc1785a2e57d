/*
 * Opens the single-card preview screen for one card when its row is tapped, passing the card's
 * image resource id, number and design as string extras named card_name, card_no and card_design.
 * The adapter supplies the context that builds the intent and starts the activity.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import video.designerme.marriageinvite.A011_SingleCardPreviewActivity;

public class CardPreviewClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final CardData card;

    public CardPreviewClickListener(CardAdapter adapter, CardData card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, A011_SingleCardPreviewActivity.class);
        intent.putExtra("card_name", String.valueOf(card.imageResId));
        intent.putExtra("card_no", String.valueOf(card.cardNumber));
        intent.putExtra("card_design", String.valueOf(card.cardDesign));
        adapter.context.startActivity(intent);
    }
}
