/*
 * Lists the newest files in the folder at videosPath, newest first, under a bottom navigation bar.
 * onCreate() sets up the bar, the list and the no-data view, then calls loadVideos(), which reads
 * those views. loadVideos() sorts the files by modification time, adds up to eleven of them to the
 * inherited selectedFiles list and hands that list to a VideoListAdapter. Both methods catch their
 * exceptions and pass them to sendLog() and ErrorReportUtils instead of rethrowing.
 */
package video.designerme.marriageinvite;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.ErrorReportUtils;

import app.gallery.MainScreen;
import app.gallery.VideoListAdapter;

import java.io.File;
import java.util.Date;

/**
 * Screen that lists the newest saved videos with bottom navigation. Back, and the handler in
 * onSupportNavigateUp(), both restart the main activity in a cleared task.
 */
public class A023_MyVideos extends MainScreen {

    /**
     * The activity itself, used as the Context for the layout manager and for loadVideos().
     */
    public Context context = this;
    /**
     * Returning true shows the tapped item as selected. my_videos only returns true because no
     * screen needs to start. Any other id returns false, so the bar's selection stays as it was.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = menuItem -> {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.create_video:
                intent = new Intent(A023_MyVideos.this, A020_VideoListActivity.class);
                startActivity(intent);
                return true;

            case R.id.my_videos:
                return true;
            case R.id.rate:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite"));
                startActivity(intent);
                return true;
        }
        return false;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.c02_myvideos);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            BottomNavigationView navView = findViewById(R.id.nav_view);
            navView.setOnNavigationItemSelectedListener(navigationListener);
            previewList = (RecyclerView) findViewById(R.id.recycleviewvideos);

            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            previewList.setHasFixedSize(true);

            // use a linear layout manager
            previewList.setLayoutManager(new LinearLayoutManager(context));
            getSupportActionBar().setTitle("Make Invitation Video");
            // previewList and rootView must be set before loadVideos() runs, because it passes
            // both to the adapter and makes rootView visible when the folder is empty.
            rootView = findViewById(R.id.nodata);
            loadVideos(context);
            a.b.i.b.a_2.g(this, getString(R.string.admob_app_id));
            loadNativeAd(R.id.fl_adplaceholder, getString(R.string.admob_native_advanced_unit_id));
        }
        catch (Exception e)
        {
            // The top frame's location, its line number and the message go to sendLog(). A second
            // builder is filled the same way and passed with the tag "GalleryImageSelect" to
            // reportError().
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], builder, " Line:-");
            sendLog(builder.append(trace[0].getLineNumber()).append(" Error:- ").append(e.getMessage()).toString());
            StringBuilder reportBuilder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], reportBuilder, " Line:-");
            ErrorReportUtils.reportError(trace[0], reportBuilder, " Error:- ", e, "GalleryImageSelect");
        }
    }


    /**
     * listFiles() returns null when the path is not a readable directory, and then nothing is
     * shown, not even the no-data view. An empty folder shows rootView instead.
     */
    public void loadVideos(Context context) {
        try {
            File videoFiles = new File(videosPath);
            Log.d("PathVideo", videosPath);
            File[] files = videoFiles.listFiles();
            if (files != null) {
                System.out.println("Sort files in ascending order base on last modification date");
                if (files.length != 0) {
                    TextView totalFound = (TextView) findViewById(R.id.totalVideoTxt);
                    // The count covers every file in the folder, not only the listed ones: 15
                    // files show "Total 15 video(s) found." while 11 rows are added.
                    totalFound.setText("Total " + files.length + " video(s) found.");
                    // The swap happens whenever the file at i is newer than the one at j, which
                    // leaves the array newest first. Example with times [1, 2, 3]: at i=1 it swaps
                    // with j=0, giving [2, 1, 3]; at i=2 it swaps with j=0 and then j=1, giving
                    // [3, 2, 1].
                    for (int i = 0; i < files.length; i++) {
                        for (int j = 0; j < files.length; j++) {
                            if (files[i].lastModified() > files[j].lastModified()) {
                                File temp = files[j];
                                files[j] = files[i];
                                files[i] = temp;
                            }
                        }
                    }

                    // With the bound below, indices 0 through 10 are taken, so at most eleven of
                    // the newest files reach the adapter.
                    for (int i = 0; i < files.length; i++) {
                        // only files up to index 10 are listed
                        if (i <= 10) {
                            File file = files[i];
                            // The format string is built by concatenation, so its only
                            // placeholder, %s, takes the file name.
                            System.out.printf(i + "File: %s - " + new Date(file.lastModified()) + "\n" + file.lastModified(), file.getName());
                            selectedFiles.add(file);
                        } else {
                            break;
                        }
                    }
                    listAdapter = new VideoListAdapter(selectedFiles, context, rootView, previewList,totalFound,selectedIndex);
                    previewList.setAdapter(listAdapter);
                } else {
                    rootView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e)
        {
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], builder, " Line:-");
            sendLog(builder.append(trace[0].getLineNumber()).append(" Error:- ").append(e.getMessage()).toString());
            StringBuilder reportBuilder = new StringBuilder();
            ErrorReportUtils.appendLocation(trace[0], reportBuilder, " Line:-");
            ErrorReportUtils.reportError(trace[0], reportBuilder, " Error:- ", e, "VideoList");
        }
    }
    @Override
    public void onBackPressed() {
        // Super is not called, so the default back handling never finishes this screen. The
        // clear-task flag is what removes it.
        Intent intent = new Intent(this, A002_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
