/*
 * Asks for confirmation and then deletes one saved card file, first from disk and then from the
 * adapter's list. On OK, the RecyclerView gets a fresh CardShowAdapter built from the same list
 * and views, so every row is bound again with current positions. Cancel only closes the dialog.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class DeleteCardClickListener implements View.OnClickListener {
    public final CardShowAdapter adapter;
    public final int position;

    public DeleteCardClickListener(CardShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Sure to delete?");
        // replace removes every occurrence of .mp4, so invite.mp4 is shown as invite, while
        // card.png is shown unchanged.
        builder.setMessage("Are you sure to delete " + adapter.cards.get(position).getName().replace(".mp4", ""));
        //button click listeners
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file is deleted from disk before it is removed from the list, so both use
                // the same position. A file that could not be deleted stays listed.
                if (!adapter.cards.get(position).delete()) {
                    Toast.makeText(adapter.context, "Try Again!..", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(adapter.context, "File Deleted.", Toast.LENGTH_LONG).show();
                adapter.cards.remove(position);
                adapter.notifyItemRemoved(position);
                // Clearing the adapter and setting a new one binds every row again, which replaces
                // listeners that hold older positions.
                adapter.recyclerView.setAdapter(null);
                adapter.recyclerView.setAdapter(new CardShowAdapter(adapter.cards, adapter.context, adapter.emptyView, adapter.recyclerView));
                dialog.cancel();
                // The empty view is only ever shown here; this listener can only shrink the list,
                // so it never needs to hide that view.
                if (adapter.cards.size() == 0) {
                    adapter.emptyView.setVisibility(View.VISIBLE);
                }

            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
