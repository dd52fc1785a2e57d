/*
 * Shows the cards the user has saved, read as files from the inherited myCardPath folder, in a
 * two-column grid with the newest first. onCreate binds previewList and rootView, wires the bottom
 * bar, then calls loadMyCards. That method fills selectedFiles and hands it, together with
 * rootView and previewList, to a CardShowAdapter. When the folder exists but is empty, the nodata
 * view is shown instead. The bottom bar returns to the template list or opens the store page.
 */
package video.designerme.marriageinvite;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import app.gallery.CardShowAdapter;
import app.gallery.MainScreen;

import java.io.File;

public class A015_MyCardsListActivity extends MainScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.b03_mycard_activity);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // previewList and rootView must be set before loadMyCards runs, because it reads both.
            previewList = (RecyclerView) findViewById(R.id.recycleviewcard);
            previewList.setHasFixedSize(true);
            previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


            BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.nav_view);

            navigation.setOnNavigationItemSelectedListener(navigationListener);

            rootView = findViewById(R.id.nodata);
            getSupportActionBar().setTitle("Make Invitation Class_Card");
            // This activity is passed along as the adapter's context.
            loadMyCards(this);


            a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
            loadNativeAd(R.id.fl_adplaceholder, getString(R.string.admob_native_advanced_unit_id));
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
            Log.d("CardShow", cmd);
        }


    }

    public BottomNavigationView.OnNavigationItemSelectedListener
            navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            int i = item.getItemId();
            if (i == R.id.navigation_dashboard) {

                // Already on this screen, so the item is only marked selected.
                return true;
            } else if (i == R.id.navigation_home) {

                // Starts the template list on top, and this screen stays below it on the back
                // stack.
                Intent intent = new Intent(A015_MyCardsListActivity.this, A010_CardListActivity.class);

                startActivity(intent);
                return true;
            } else if (i == R.id.rate) {

                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite"));
                startActivity(i1);
                return true;

            }

            return false;
        }

    };

    public void loadMyCards(Context context) {
        try {
            // listFiles returns null when the path is missing or is not a directory. In that case
            // neither the grid nor rootView changes.
            File f = new File(myCardPath);
            Log.d("PathVideo", myCardPath);
            File[] cardFileNames = f.listFiles();
            if (cardFileNames != null) {
                System.out.println("Sort files in ascending order base on last modification date");
                if (cardFileNames.length != 0) {
                    // Order the saved cards by last modification time
                    for (int i = 0; i < cardFileNames.length; i++) {
                        for (int j = 0; j < cardFileNames.length; j++) {
                            if (cardFileNames[i].lastModified() > cardFileNames[j].lastModified()) {
                                File temp = cardFileNames[j];
                                cardFileNames[j] = cardFileNames[i];
                                cardFileNames[i] = temp;
                            }
                        }
                    }
                    for (int j = 0; j < cardFileNames.length; j++) {
                        File fintemp = cardFileNames[j];
                        Log.d("Files", fintemp.getAbsolutePath());
                        // Files are appended to the inherited selectedFiles, which is not cleared
                        // first.
                        selectedFiles.add(fintemp);
                    }


                    // The adapter gets the sorted files, the context, the nodata view and the list
                    // itself.
                    listAdapter = new CardShowAdapter(selectedFiles,context, rootView, previewList);
                    previewList.setAdapter((CardShowAdapter) listAdapter);
                    // Replaces the linear manager set in onCreate, so six saved cards show as
                    // three rows of two.
                    previewList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                    Log.d("data", "datain" + cardFileNames.length);
                } else {
                    // Shown only when the folder exists and holds no files.
                    rootView.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            // A failure during sorting or adapter setup leaves the grid unattached and is reported
            // through sendLog and logcat.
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
            Log.d("CardShow", cmd);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes this activity.
        onBackPressed();
        return true;
    }
}
