/*
 * Lists four fixed sample videos through a MarriageVideoAdapter in a vertical list. Each video is
 * an embedded-player iframe snippet paired with a number. The bottom bar opens A023_MyVideos or
 * the store page, and its create_video item keeps the user here. onCreate builds the list before
 * requesting the native ad, so a failure in the ad calls leaves the list in place.
 */
package video.designerme.marriageinvite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import app.gallery.MainScreen;
import app.gallery.MarriageVideoAdapter;
import app.gallery.VideoItem;

import java.util.Vector;

public class A020_VideoListActivity extends MainScreen {

    public RecyclerView videoRecycler;

    /**
     * Created by a field initializer, so it is non-null from construction. It is filled once in
     * onCreate.
     */
    public Vector<VideoItem> videoItems = new Vector<>();
    public BottomNavigationView.OnNavigationItemSelectedListener
            navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            int i = item.getItemId();
            // My videos opens on top, and this screen stays on the back stack.
            if (i == R.id.my_videos) {
                Intent intent = new Intent(A020_VideoListActivity.this, A023_MyVideos.class);
                startActivity(intent);
                return true;
            } else if (i == R.id.create_video) {
                // Already on this screen
                return true;

            } else if (i == R.id.rate) {
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite"));
                startActivity(i1);
                return true;
            }
            // Returning false for any other item leaves that item unselected.
            return false;


        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a020_video_list);

        try {
            checkPermissions();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.nav_view);

            navigation.setOnNavigationItemSelectedListener(navigationListener);


            videoRecycler = (RecyclerView) findViewById(R.id.recyclerView);
            videoRecycler.setHasFixedSize(true);
            videoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


            // The list keeps insertion order, so the snippet numbered 4 is the first entry,
            // followed by 1, 2 and 3.
            videoItems.add(new VideoItem("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/0UIf3AaMSas\" frameborder=\"0\" allowfullscreen></iframe>", 4));
            videoItems.add(new VideoItem("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/WA6ANsP6KME\" frameborder=\"0\" allowfullscreen></iframe>", 1));
            videoItems.add(new VideoItem("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/Am9u6tZoHps\" frameborder=\"0\" allowfullscreen></iframe>", 2));
            videoItems.add(new VideoItem("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/w2B1unzHk10\" frameborder=\"0\" allowfullscreen></iframe>", 3));


            // The adapter gets the filled list and this activity.
            MarriageVideoAdapter marriageVideoAdapter = new MarriageVideoAdapter(videoItems, this);

            videoRecycler.setAdapter(marriageVideoAdapter);


            a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
            loadNativeAd(R.id.fl_adplaceholder, getString(R.string.admob_native_advanced_unit_id));

        } catch (Exception e) {
            // A failure before this point skips the adapter and the ad. The top stack frame is
            // reported through sendLog and logcat.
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
            Log.d("MarriageVideo", cmd);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes this activity.
        onBackPressed();
        return true;
    }

}
