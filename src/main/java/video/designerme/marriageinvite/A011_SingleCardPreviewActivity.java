/*
 * Shows one chosen card design full size with two buttons. One continues to
 * A013_InputCardUserDetails with the card number and design; the other goes back. onCreate reads
 * card_name, card_no and card_design from the starting intent. setupAd then builds interstitialAd
 * and registers a listener whose b() calls openNextScreen. A click stores the view in clickedView
 * and then either calls f() on interstitialAd, leaving openNextScreen to that listener, or calls
 * openNextScreen at once.
 */
package video.designerme.marriageinvite;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import c.c.b.a.a.h;

import app.gallery.MainScreen;

public class A011_SingleCardPreviewActivity extends MainScreen implements View.OnClickListener {
    public h interstitialAd;

    // Button whose action runs once the interstitial is closed
    public View clickedView = null;


    /**
     * Only b() in the registered listener has a body; f, g, h and c(errorCode) do nothing. So once
     * f() has been called, openNextScreen runs only if b() is invoked.
     */
    public void setupAd() {
        a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
        // Prepare an interstitial ad
        interstitialAd = new h(this);
        interstitialAd.d(getString(R.string.admob_interstitial_unit_id));
        c.c.b.a.a.c_2.a_2 adRequestBuilder = new c.c.b.a.a.c_2.a_2();
        adRequestBuilder.a.d.add("2162E54816443E6D807379CE7803F034");

        interstitialAd.b(adRequestBuilder.b());
        interstitialAd.c(
                new c.c.b.a.a.a_2() {
                    @Override
                    public void b() {
                        openNextScreen();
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
                    public void c(int errorCode) {

                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.b02_show_pager_activity);
        try {
            checkPermissions();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Intent intent = getIntent();
            // All three extras are read as strings. cardName must hold a drawable resource id in
            // decimal, because it is parsed with Integer.parseInt. A missing or non-numeric value
            // throws, and the catch below then leaves both buttons without listeners.
            cardName = intent.getStringExtra("card_name");
            cardNo = intent.getStringExtra("card_no");
            cardDesign = intent.getStringExtra("card_design");
            getSupportActionBar().setTitle("Make Invitation Class_Card");

            ImageView design = (ImageView) findViewById(R.id.imageView3);

            // hostContext is inherited. Its resources supply the drawable whose id came in
            // card_name.
            design.setImageDrawable(hostContext.getResources().getDrawable(Integer.parseInt(cardName)));


            ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

            // saveButton is bound to the view with id next and shareButton to previous.
            // openNextScreen tells them apart by identity.
            saveButton = (Button) findViewById(R.id.next);
            shareButton = (Button) findViewById(R.id.previous);


            saveButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

            Log.d("Card_no", cardName);
            // Records which card was opened through the inherited sendLog.
            sendLog("Class_Card-selected-" + cardName);
            a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));

            setupAd();
        } catch (Exception e) {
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
            Log.d("cmd", cmd);

        }
    }

    /**
     * Compares clickedView by reference. The next button opens the details form carrying card_no
     * and card_design, the previous button acts as Back, and any other view, or null, does
     * nothing.
     */
    public void openNextScreen() {
        if (clickedView == saveButton) {
            Intent i1;

            i1 = new Intent(A011_SingleCardPreviewActivity.this, A013_InputCardUserDetails.class);
            i1.putExtra("card_no", cardNo);
            i1.putExtra("card_design", cardDesign);
            startActivity(i1);
        } else if (clickedView == shareButton) {
            onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        // The view is stored first so that openNextScreen knows which button was pressed, whether
        // it runs now or later from the listener's b().
        clickedView = v;
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            openNextScreen();
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
