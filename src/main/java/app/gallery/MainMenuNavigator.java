/*
 * Extends the base class named in its declaration and, in b, starts either the card list or the
 * video list activity chosen on the main screen. The choice is read from a static field on the
 * main activity at the moment b runs, so that field must be set before b is called. The f, g, h
 * and c overrides have empty bodies.
 */
package app.gallery;

import android.content.Intent;

import video.designerme.marriageinvite.A002_MainActivity;
import video.designerme.marriageinvite.A010_CardListActivity;
import video.designerme.marriageinvite.A020_VideoListActivity;

public class MainMenuNavigator extends c.c.b.a.a.a_2 {

    public final A002_MainActivity activity;

    public MainMenuNavigator(A002_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {

    }

    @Override
    public void c(int action) {

    }

    // Opens the card or video list picked on the main screen.
    @Override
    public void b() {
        Intent intent;
        // For example, 1 opens the card list and 2 opens the video list; any other value returns
        // without starting anything.
        switch (A002_MainActivity.pendingAction) {
            case 1: // Card
                intent = new Intent(activity, A010_CardListActivity.class);
                break;
            case 2: // Video
                intent = new Intent(activity, A020_VideoListActivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
