/*
 * Stand-in for the support library's activity base, which the first commit uses under its short
 * name and no registry serves: a small working replacement (stubs/, see README).
 */
package a.b.i.a;

import android.app.Activity;

public class h extends Activity {
    private v actionBar;

    /** The action bar of this screen. */
    public v m() {
        if (actionBar == null) {
            actionBar = new v(getActionBar());
        }
        return actionBar;
    }

    /** Up was pressed; a screen that handles it returns true. */
    public boolean p() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return p();
    }

    /** Checks a permission request code: only its lower 16 bits may be used. */
    public void b(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
