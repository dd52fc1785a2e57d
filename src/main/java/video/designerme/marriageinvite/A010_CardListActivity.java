/*
 * Lists ten fixed card templates in a two-column grid, with a bottom bar that switches to the
 * saved cards or opens the store page. onCreate binds the inherited exportList, creates cards and
 * registers navigationListener. It then calls loadCards, which fills cards and attaches a
 * CardAdapter, before the native ad is requested. Back and the action-bar Up arrow both close this
 * screen.
 */
package video.designerme.marriageinvite;


import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import app.gallery.CardAdapter;
import app.gallery.CardData;
import app.gallery.MainScreen;

import java.util.ArrayList;
import java.util.List;

public class A010_CardListActivity extends MainScreen {

    /**
     * Created in onCreate before loadCards runs. loadCards only appends to it, so every call adds
     * another ten entries.
     */
    public List<CardData> cards;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a010_card_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            checkPermissions();
            exportList = (RecyclerView) findViewById(R.id.recycleviewcard);
            exportList.setHasFixedSize(true);
            // This linear layout manager is replaced by a two-column grid in loadCards.
            exportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            getSupportActionBar().setTitle("Make Invitation Class_Card");
            cards = new ArrayList<>();
            BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

            // navigationListener is a field initializer, so it already exists when onCreate runs.
            navigation.setOnNavigationItemSelectedListener(navigationListener);
            // loadCards needs exportList and cards to be set first. It runs before the ad setup,
            // so the list is already attached if the ad calls throw.
            loadCards();
            a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
            loadNativeAd(R.id.fl_adplaceholder, getString(R.string.admob_native_advanced_unit_id));
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            // A failure here skips the ad setup and reports the top stack frame through sendLog
            // and logcat.
            errorMessage = (stackTrace[0].getLineNumber() + " Line:-" + stackTrace[0].getMethodName() + " Error:- " + e);
            sendLog(errorMessage);
            String cmd = (stackTrace[0].getLineNumber() + " Line:-" + stackTrace[0].getMethodName() + " Error:- ") + e;
            Log.d("cmd", cmd);
        }
    }


    public void loadCards() {
        try {

            // Each entry takes a number, a *_design drawable and a card drawable. The numbers run
            // 1 to 10 in the same order as the resource names.
            cards.add(new CardData(1, R.drawable.card1_design, R.drawable.card1));
            cards.add(new CardData(2, R.drawable.card2_design, R.drawable.card2));
            cards.add(new CardData(3, R.drawable.card3_design, R.drawable.card3));
            cards.add(new CardData(4, R.drawable.card4_design, R.drawable.card4));
            cards.add(new CardData(5, R.drawable.card5_design, R.drawable.card5));
            cards.add(new CardData(6, R.drawable.card6_design, R.drawable.card6));
            cards.add(new CardData(7, R.drawable.card7_design, R.drawable.card7));
            cards.add(new CardData(8, R.drawable.card8_design, R.drawable.card8));
            cards.add(new CardData(9, R.drawable.card9_design, R.drawable.card9));
            cards.add(new CardData(10, R.drawable.card10_design, R.drawable.card10));
            // The adapter gets this activity and the filled list.
            CardAdapter mainAdapter = new CardAdapter(A010_CardListActivity.this, cards);
            exportList.setAdapter(mainAdapter);
            // Two columns, so the ten cards fill five rows.
            exportList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();

            errorMessage = new StringBuilder()
                    .append(stackTrace[0].getLineNumber() + " Line:-")
                    .append(stackTrace[0].getMethodName() + " Error:- ")
                    .append(e)
                    .toString();
            sendLog(errorMessage);

            StringBuilder cmd = new StringBuilder();
            cmd.append(stackTrace[0].getLineNumber() + " Line:-");
            cmd.append(stackTrace[0].getMethodName() + " Error:- ");
            cmd.append(e);
            Log.d("cmd", cmd.toString());
        }

    }

    public BottomNavigationView.OnNavigationItemSelectedListener
            navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            int i = item.getItemId();
            // Dashboard opens the saved-cards screen on top, and this screen stays on the back
            // stack.
            if (i == R.id.navigation_dashboard ) {


                Intent intent = new Intent(A010_CardListActivity.this, A015_MyCardsListActivity.class);
                startActivity(intent);
                return true;
            }else if (i == R.id.navigation_home) {
                // Already on this screen
                return true;
            } else if (i == R.id.rate) {

                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite"));
                startActivity(i1);
                return true;
            }
            // Returning false for any other item leaves that item unselected in the bar.
            return false;
        }

    };



    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes this activity.
        onBackPressed();
        return true;
    }

}
