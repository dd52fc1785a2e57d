/*
 * Binds a list of CardData to RecyclerView rows, each showing the card's drawable and opening a
 * single-card preview when tapped. Each holder is inflated from one row layout and looks up its
 * two views once. Each bind sets the image and attaches a CardPreviewClickListener, which later
 * reads this adapter's context to start the preview. The adapter keeps the list object it was
 * given, so the caller must notify the adapter after changing that list.
 */
package app.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import video.designerme.marriageinvite.R;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Used both to load drawables during binding and by CardPreviewClickListener to start the
     * preview activity.
     */
    public Context context;
    public List<CardData> cards;

    public CardAdapter(Context context, List<CardData> cards) {
        this.cards = cards;
        this.context = context;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the parent, adds the row to
        // the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.b01_cardlist, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CardViewHolder holder1, int position) {
        try {
            CardData card = cards.get(position);

            try {
                // imageResId is turned into a string and parsed back, which gives the same int,
                // and the drawable is loaded from it. If loading runs out of memory, a toast is
                // shown and a recycled holder keeps its previous image.
                holder1.thumbnail.setImageDrawable(context.getResources().getDrawable(Integer.parseInt(String.valueOf(card.imageResId))));
            } catch (OutOfMemoryError ex) {
                Toast.makeText(context, "Memory Full...  ", Toast.LENGTH_SHORT).show();
            }

            // A new listener is made on each bind and holds the card object itself, so a tap opens
            // the card last bound to this row.
            holder1.cardLayout.setOnClickListener(new CardPreviewClickListener(this, card));

        } catch (Exception e) {
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder str = new StringBuilder();
            str.append(st[0].getFileName());
            str.append(" Line:-");
            str.append(st[0].getLineNumber());
            str.append(" Error:- ");
            str.append(e.getMessage());
            str.append("CardAdapter");
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter that created it.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout cardLayout;

        public CardViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            cardLayout = view.findViewById(R.id.linearlycard);
        }
    }
}
