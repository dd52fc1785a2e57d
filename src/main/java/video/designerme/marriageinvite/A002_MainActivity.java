/*
 * Home menu. It lays out the main screen, loads a native ad into fl_adplaceholder, prepares
 * interstitialAd and wires every button. The two tiles open the card list or the video list. When
 * interstitialAd is non-null and its a() returns true, a tile instead stores its choice in the
 * static pendingAction and calls f(), starting no activity itself. Three floating buttons open a
 * chat link, the store page and a share chooser. copyAllResources runs last, after all listeners
 * are set.
 */
package video.designerme.marriageinvite;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import c.c.b.a.a.h;

import app.gallery.MainMenuNavigator;
import app.gallery.MainScreen;

public class A002_MainActivity extends MainScreen {
    /**
     * It is static so code outside this instance can read it. Nothing in this class resets it
     * after a tile writes it.
     */
    public static int pendingAction; // screen to open after the interstitial: 1 = card list, 2 = video list
    public h interstitialAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a0020_mainscreen);

        a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
        loadNativeAd(R.id.fl_adplaceholder, getString(R.string.admob_native_advanced_unit_id));

        a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
        // Prepare an interstitial ad
        interstitialAd = new h(this);
        interstitialAd.d(getString(R.string.admob_interstitial_unit_id));
        // Two fixed identifiers are added to the builder's d list before b() builds the request
        // handed to interstitialAd.
        c.c.b.a.a.c_2.a_2 adRequestBuilder = new c.c.b.a.a.c_2.a_2();
        adRequestBuilder.a.d.add("2162E54816443E6D807379CE7803F034");
        adRequestBuilder.a.d.add("B6135517AB9D346C6FCD40854B59D62E");

        interstitialAd.b(adRequestBuilder.b());
        // After f() the tile handlers start nothing themselves, so moving on after that depends on
        // the object registered here, which is built with this activity.
        interstitialAd.c(new MainMenuNavigator(this));
        try {
            checkPermissions();
            // fabShare is bound to the fabrate view and opens the store page. fabEdit is bound to
            // fabshare and sends the share text.
            fabShare = (FloatingActionButton) findViewById(R.id.fabrate);
            fabEdit = (FloatingActionButton) findViewById(R.id.fabshare);
            final FloatingActionButton fabwhatsapp = (FloatingActionButton) findViewById(R.id.fabwhatsapp);
            // The listeners run later, at click time, outside the try below, so the catch in
            // onCreate does not cover exceptions thrown inside them.
            fabwhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://wa.me/15555550100?text=Help%20me%20with%20marriage%20video%20and%20cards%20app"));
                    startActivity(i);
                }
            });
            fabShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite"));
                    startActivity(i);
                }
            });

            fabEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Marriage Invitation Class_Card & Video Maker");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" +
                            "Marriage Invitation Class_Card & Video Maker\n" +
                            "Create Free Amazing Invitation Class_Card And Video Using This App ,\n" +
                            "https://play.google.com/store/apps/details?id=video.designerme.marriageinvite");
                    // createChooser makes the system show the app picker on every share, titled
                    // "choose one".
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
            });

            // All three buttons get the same fixed tint, which replaces the theme's background
            // tint.
            fabShare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));
            fabEdit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));
            fabwhatsapp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));


            // frameLayout and bannerLayout are inherited fields, reused here for the make_card and
            // make_video tiles.
            frameLayout = (LinearLayout) findViewById(R.id.make_card);
            bannerLayout = (LinearLayout) findViewById(R.id.make_video);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pendingAction is written before f(), so anything f() sets off already sees 1
                    // for the card list.
                    if (interstitialAd != null && interstitialAd.a()) {
                        pendingAction = 1;
                        interstitialAd.f();
                    } else {
                        Intent intent = new Intent(A002_MainActivity.this, A010_CardListActivity.class);
                        startActivity(intent);
                    }
                }
            });

            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        pendingAction = 2;
                        interstitialAd.f();
                    } else {
                        // Without a ready interstitial the video list opens at once, and
                        // pendingAction keeps whatever value it had.
                        Intent intent = new Intent(A002_MainActivity.this, A020_VideoListActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // copyAllResources is inherited and runs only if every earlier step in the try
            // succeeded.
            copyAllResources();

        } catch (Exception e) {
            // A failure anywhere in the try skips the steps after it. For example, a missing
            // fabwhatsapp view leaves both tiles without listeners and skips copyAllResources. The
            // top stack frame is then reported through sendLog and logcat.
            StackTraceElement[] stackTrace = e.getStackTrace();

            errorMessage = new StringBuilder()
                    .append(stackTrace[0].getLineNumber() + " Line:-")
                    .append(stackTrace[0].getMethodName() + " Error:- ")
                    .append(e)
                    .toString();
            sendLog(errorMessage);

            String cmd = new StringBuilder()
                    .append(stackTrace[0].getLineNumber() + " Line:-")
                    .append(stackTrace[0].getMethodName() + " Error:- ")
                    .append(e).toString();
            Log.d("MainScreen start", cmd);
        }
    }
}
