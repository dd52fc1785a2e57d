/*
 * Stand-in for the support library's action bar, under the short name the first commit uses: a
 * small working replacement over the platform action bar (stubs/, see README).
 */
package a.b.i.a;

import android.app.ActionBar;

public class v {
    /** The bar itself; setTitle on it sets the title. */
    public final ActionBar e;

    public v(ActionBar bar) {
        e = bar;
    }

    /** Shows the Up arrow. */
    public void c(boolean show) {
        e.setDisplayHomeAsUpEnabled(show);
    }

    /** Shows the home icon. */
    public void d(boolean show) {
        e.setDisplayShowHomeEnabled(show);
    }
}
