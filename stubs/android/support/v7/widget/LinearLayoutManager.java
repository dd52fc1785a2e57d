/* Stand-in for the support library's one-column list layout (stubs/, see README). */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        super(1);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(1);
    }
}
