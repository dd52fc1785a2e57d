/*
 * Lists saved card image files in a RecyclerView. Each row shows the decoded file and its name,
 * and has share, delete and view listeners that receive this adapter and the row position. The
 * listeners read the file list, context, empty view and RecyclerView from this adapter's public
 * fields. The delete listener removes entries from the list in place and then installs a new
 * adapter built from these same fields.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import video.designerme.marriageinvite.R;

public class CardShowAdapter extends RecyclerView.Adapter<CardShowAdapter.CardShowViewHolder> {
    /**
     * Shared with the delete listener, which removes entries from this same list.
     */
    public ArrayList<File> cards;
    public Context context;
    /**
     * Made visible by the delete listener once the last file is removed; nothing in this adapter
     * hides it again.
     */
    public View emptyView;
    public RecyclerView recyclerView;

    public CardShowAdapter(ArrayList<File> cards, Context context, View emptyView, RecyclerView recyclerView) {
        this.cards = cards;
        this.context = context;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CardShowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.b02_mycardlist, viewGroup, false);
        return new CardShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardShowViewHolder cardShowViewHolder, int i) {
        try {
            // The file is decoded at full size on each bind. If decodeFile returns null, the image
            // view is cleared.
            Bitmap myBitmap = BitmapFactory.decodeFile(cards.get(i).getAbsolutePath());
            cardShowViewHolder.image.setImageBitmap(myBitmap);
        } catch (Exception e) {
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder str = new StringBuilder();
            str.append(st[0].getFileName());
            str.append(" Line:-");
            str.append(st[0].getLineNumber());
            str.append(" Error:- ");
            str.append(e.getMessage());
            str.append("CardShowAdapter");
        }

        // Kept in a separate try so that a failed decode still leaves the name and the buttons
        // set.
        try {
            cardShowViewHolder.nameText.setText(cards.get(i).getName());
            //click listener
            cardShowViewHolder.shareButton.setOnClickListener(new ShareCardClickListener(this, i));
            // Each listener stores the position as it was at bind time. After a deletion the whole
            // adapter is replaced, so every row is bound again and gets fresh positions.
            cardShowViewHolder.deleteButton.setOnClickListener(new DeleteCardClickListener(this, i));
            cardShowViewHolder.image.setOnClickListener(new ViewCardClickListener(this, i));

        } catch (Exception e) {
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder str = new StringBuilder();
            str.append(st[0].getFileName());
            str.append(" Line:-");
            str.append(st[0].getLineNumber());
            str.append(" Error:- ");
            str.append(e.getMessage());
            str.append("CardShowAdapter");
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Static holder: it needs nothing from the adapter and only looks up its four views once per
     * inflated row.
     */
    public static class CardShowViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameText;
        public Button shareButton, deleteButton;

        public CardShowViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            nameText = view.findViewById(R.id.txtnamecard);
            deleteButton = view.findViewById(R.id.txtdelete);
            shareButton = view.findViewById(R.id.txtshare);

        }
    }
}
