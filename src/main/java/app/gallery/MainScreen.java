/*
 * Sets up working folders on external storage, copies bundled images, fonts and a video into them,
 * and turns photos picked from the gallery into resized PNG files there. The constructor builds
 * the storage paths once. checkPermissions, or onRequestPermissionsResult once access is granted,
 * then runs createDirectories before copyAllResources, because every copy writes into the
 * resources folder. savePickedPhoto chains a cache copy, the EXIF orientation, rotateBitmap and
 * resizeImage, and resizeImage reports its outcome as a path string or the text "null".
 * loadNativeAd fills a native ad layout into a container, checkForm validates input fields, and
 * sendLog posts error text from image handling in the background.
 */
package app.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import c.c.b.a.e.a.br0;
import c.c.b.a.e.a.e4;
import c.c.b.a.e.a.hs0;
import c.c.b.a.e.a.mr0;
import c.c.b.a.e.a.o1;
import c.c.b.a.e.a.rr0;
import c.c.b.a.e.a.w3;
import c.c.b.a.e.a.wr0;
import c.c.b.a.e.a.z9;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

import video.designerme.marriageinvite.R;

public class MainScreen extends AppCompatActivity {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;

    public String albumPath;
    public String selectedText;
    public String selectedName;
    /**
     * A boxed Boolean, so it starts as null rather than false until some code assigns it.
     */
    public Boolean adLoaded;
    public LinearLayout contentLayout;
    public File inputFile;

    public FloatingActionButton fabAdd;
    public FloatingActionButton fabEdit;
    public FloatingActionButton fabSave;
    public FloatingActionButton fabShare;

    public GifImageView gifPreview;

    public EditText nameEdit, dateEdit, timeEdit;

    public TextView headerText;
    public TextView titleText;
    public TextView subheaderText;
    public TextView subtitleText;
    public TextView durationText;
    public TextView messageText;
    public TextView timeText;
    public TextView venueText;
    public TextView addressText;
    public TextView phoneText;
    public TextView emailText;
    public TextView websiteText;
    public TextView pageText;
    public TextView quoteText;
    public TextView hashtagText;

    public int imageCount;
    public int selectedImage;
    public int selectedFrame;
    public int selectedFont;
    public int selectedColorIndex;
    public int selectedEffect;
    public int currentPage;
    public int pageCount;
    public int textSize;
    public int textColor;

    public c.b.a.a.d_2 ffmpeg;

    public String errorMessage;
    public View rootView;
    public File outputFile;
    public Button previewButton;
    /**
     * appContext and hostContext both hold this activity itself. Field initializers run before the
     * constructor body, so both are set before any method runs.
     */
    public Context appContext = this;
    public Bitmap sourceBitmap;
    public String savedName;
    public Bitmap resultBitmap;

    public Button exportButton;
    public Button saveButton;
    public Button shareButton;
    public Button resetButton;

    public Context hostContext = this;

    public double duration = 0.0;

    /**
     * Pixel sizes, width before height. resizeImage takes its sizes as parameters whose names
     * shadow these fields, so these values apply only where a caller passes them in.
     */
    public int scaleWidth = 420;
    public int scaleHeight = 230;
    public int largeScaleWidth = 450;
    public int largeScaleHeight = 250;

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public boolean isPlaying = false;

    public File resourcesDir;
    public File appDir;
    public File videosDir;
    public File originalDir;
    public File myCardDir;

    public String quoteValue;
    public String heading;
    public String quoteString;
    public String nameValue;
    public String dateValue;
    public String weddingDate;
    public String timeValue;
    public String venueValue;
    public String ceremonyTime;
    public String addressValue;
    public String venueName;
    public String phoneValue;
    public String emailValue;
    public String websiteValue;
    public String groomName;
    public String brideName;
    public String hashtagValue;
    public String contactNumber;
    public String emailAddress;
    public String websiteUrl;
    public String homeAddress;

    public TextView hintText;
    public ImageView topImage;
    public ImageView bottomImage;

    public String bannerValue;
    public String footerValue;
    public String titleName;
    public String subtitleValue;
    public String colorName;
    public String fontName;
    public String frameName;
    public String captionText;
    public String quoteName;
    public String dateName;
    public String nameLabel;
    public String dateLabel;
    public String timeLabel;
    public String venueLabel;
    public String addressLabel;
    public String phoneLabel;

    public File cacheFile;
    public File originalImageFile;

    public EditText inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7,
            inputField8, inputField9, inputField10, inputField11, inputField12, inputField13, inputField14;

    public RecyclerView previewList;
    public RecyclerView exportList;

    /**
     * The constructor reads these folder names. That works because field initializers run before
     * the constructor body, and changing a name here changes every path built from it.
     */
    public String appFolderName = "MarriageVideoMaker";
    public String resourcesFolderName = ".resources";
    public String videosFolderName = "videos";
    public String originalFolderName = "original";
    public Button refreshButton;
    public String myCardFolderName = "mycard";

    public LinearLayout bannerLayout;
    public LinearLayout frameLayout;

    public String appDirPath;
    public String resourcesPath;
    public String videosPath;
    public String originalPath;
    public String myCardPath;

    public EditText inputField15, inputField16, inputField17, inputField18, inputField19, inputField20,
            inputField21, inputField22, inputField23;

    public TextView sizeText, opacityText, scaleText, rotationText, layerText, orderText, positionText, alignText,
            spacingText, styleText, indexText, totalText;
    public TextView infoText, previewLabel;
    public TextView galleryHeaderText, galleryTitleText;
    public TextView messageTextView;
    public TextView hashtagTextView;
    public TextView bannerTextView;
    public TextView footerTextView;
    public TextView titleTextView;
    public TextView subtitleTextView;
    public TextView countText;
    public TextView progressText;
    public TextView statusText;
    public TextView bannerText;
    public TextView footerText;
    public TextView captionTextView;

    public ImageView previewImage;
    public ImageView frameImage;
    public ImageView logoImage;

    /**
     * copyAllResources stores the bundled fonts in the resources folder under these file names, so
     * each value must match the name passed to copyRawResource there.
     */
    public String fontOswald = "oswald.ttf",
            fontLobster = "lobster.ttf",
            fontBrocs = "brocs.ttf",
            fontGreatVibes = "greatvibes.ttf",
            fontBerbmodt = "berbmodt.ttf";

    public int selectedIndex;
    /**
     * Used with String.matches, which must match the whole text, so only exactly ten ASCII digits
     * pass: "9876543210" passes, while "98765 43210" and "+919876543210" fail.
     */
    public String phonePattern = "[0-9]{10}";
    public boolean isChanged = false;
    public TextView emptyText;
    public String outputPath;
    public RecyclerView.Adapter listAdapter;
    public String cardName, cardNo, cardDesign;
    public ArrayList<File> selectedFiles = new ArrayList<>();

    /**
     * Every path is absolute under the external storage root, and only resourcesPath ends with a
     * separator. originalPath lies inside the resources folder, while videosPath and myCardPath
     * sit directly under the app folder.
     */
    public MainScreen() {
        appDirPath = Environment.getExternalStorageDirectory() + File.separator + appFolderName;
        resourcesPath = Environment.getExternalStorageDirectory() + File.separator + appFolderName + File.separator + resourcesFolderName + File.separator;
        videosPath = Environment.getExternalStorageDirectory() + File.separator + appFolderName + File.separator + videosFolderName;
        originalPath = Environment.getExternalStorageDirectory() + File.separator + appFolderName + File.separator + resourcesFolderName + File.separator + originalFolderName;
        myCardPath = Environment.getExternalStorageDirectory() + File.separator + appFolderName + File.separator + myCardFolderName;
    }

    /**
     * Returns false when a permission request had to be started; the folder creation and copies
     * then happen later in onRequestPermissionsResult. Below Android M, storage access is granted
     * at install time, so the check is skipped and setup runs at once.
     */
    public boolean checkPermissions() {
        // check if permissions are already granted

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("cmd", "Permission is revoked");
                String requestPermissions[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 1. onRequestPermissionsResult does not look at the code, so any
                // permission request from this activity ends up there.
                ActivityCompat.requestPermissions(this, requestPermissions, 1);

                return false;
            }
        }
        Log.e("cmd", "Permission is granted");

        // createDirectories must run first, because each copy opens a FileOutputStream inside the
        // resources folder, and the copy fails if that folder is missing.
        createDirectories();
        copyAllResources();

        return true;
    }

    /**
     * Builds a loader for keyId and registers three things: the listener that puts a loaded ad
     * into the container, a failure listener and default ad options. It then starts one request.
     * Each failure callback calls this method again with the same arguments, so every retry builds
     * a fresh loader and request.
     */
    public void loadNativeAd(final int adContainerId, final String keyId) {

        c.c.b.a.a.n.a_2.h(this, "context cannot be null");
        mr0 clientFactory = wr0.i.b;
        z9 adapterCreator = new z9();
        hs0 adLoaderBuilder = (hs0) new rr0(clientFactory, this, keyId, adapterCreator).b(this, false);

        c.c.b.a.a.l.j.a_2 adLoadedListener = new c.c.b.a.a.l.j.a_2() {
            @Override
            public void a(c.c.b.a.a.l.j nativeAd) {

                // adContainerId must name a FrameLayout in the layout shown by this activity by
                // the time the ad arrives, since the lookup happens only then.
                FrameLayout frameLayout = (FrameLayout) findViewById(adContainerId);

                LayoutInflater inflater = getLayoutInflater();
                String headline = null;
                // Inflated with no parent. It is attached to the container only at the end, after
                // every asset view has been registered and filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.native_large, null);

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                // headline stays null if the call throws RemoteException, and setText(null) then
                // shows an empty headline.
                TextView headlineView = (TextView) adView.getHeadlineView();
                w3 ad = (w3) nativeAd;
                try {
                    headline = ad.a.c();
                } catch (RemoteException e) {
                    c.c.b.a.a.n.a_2.n1("", e);
                }
                headlineView.setText(headline);

                // Hide each optional asset the ad does not provide
                if (nativeAd.b() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.b());
                }
                if (nativeAd.c() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.c());
                }
                // A missing icon uses GONE, which frees its layout space. The other missing assets
                // use INVISIBLE, which keeps their space so the layout does not shift.
                if (ad.c_4 == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.c_4.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.d() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.d());
                }
                if (nativeAd.f() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.f());
                }
                if (nativeAd.e() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // The ad is handed to the view only after all asset views are assigned and filled,
                // so it is bound to the final set of views.
                adView.setNativeAd(nativeAd);

                // Clearing the container first means repeated loads leave one ad view instead of
                // stacking them.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            adLoaderBuilder.s1(new e4(adLoadedListener));
        } catch (RemoteException e) {
            c.c.b.a.a.n.a_2.v1("Failed to add google native ad listener", e);
        }

        // There is no limit or delay here: each failure immediately starts a new loadNativeAd
        // call.
        c.c.b.a.a.a_2 adListener = new c.c.b.a.a.a_2() {
            @Override
            public void c(int errorCode) {
                // retry loading on failure
                loadNativeAd(adContainerId, keyId);
            }
        };
        try {
            adLoaderBuilder.r4(new br0(adListener));
        } catch (RemoteException e) {
            c.c.b.a.a.n.a_2.v1("Failed to set AdListener.", e);
        }
        c.c.b.a.a.l.c_2 nativeAdOptions = new c.c.b.a.a.l.c_2.a_2().a();

        try {
            adLoaderBuilder.c3(new o1(nativeAdOptions));
        } catch (RemoteException e) {
            c.c.b.a.a.n.a_2.v1("Failed to specify native ad options", e);
        }

        c.c.b.a.a.b_2 adLoader;
        try {
            adLoader = new c.c.b.a.a.b_2(this, adLoaderBuilder.n2());
        } catch (RemoteException e) {
            c.c.b.a.a.n.a_2.n1("Failed to build AdLoader.", e);
            adLoader = null;
        }

        c.c.b.a.a.c_2.a_2 builder = new c.c.b.a.a.c_2.a_2();
        builder.a.d.add("2162E54816443E6D807379CE7803F034");
        builder.a.d.add("B6135517AB9D346C6FCD40854B59D62E");
        builder.a.d.add("65325A18D6D0255014A10F4C12EE545C");

        // Start loading the ad now that the adLoader has finished building, if it could be built.
        if (adLoader != null) {
            adLoader.a(builder.b());
        }

    }

    /**
     * Handles the answer to the request made in checkPermissions. Only the first result is read,
     * since one permission was asked for. An empty result array, as when the request is
     * interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the only required permission has been granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("cmd", new StringBuilder().append("Permission: ").append(permissions[0]).append("was ").append(grantResults[0]).toString());
            createDirectories();
            copyAllResources();

        } else {
            // Without storage access none of the folder or copy steps can run, so the activity
            // ends and its task moves behind the others.
            MainScreen.this.finish();
            MainScreen.this.moveTaskToBack(true);
        }
    }

    /**
     * Uses mkdir, which makes one level only and returns false when the folder already exists or
     * cannot be made. Parents are therefore handled first, and each child is tried only when its
     * parent exists. Running it again leaves existing folders as they are. The five File fields
     * are assigned on every call, even when creation fails.
     */
    public final void createDirectories() {
        appDir = new File(appDirPath);
        try {
            if (appDir.mkdir()) {
                Log.d("Directory", "MarriageVideoMaker Directory created");
            }
        } catch (Exception e) {
            Log.d("Directory", e.getMessage());

        }

        // resources dir
        resourcesDir = new File(resourcesPath);
        if (appDir.exists()) {
            try {
                if (resourcesDir.mkdir()) {
                    Log.d("Directory", "MarriageVideoMaker/resources Directory created");
                }
            } catch (Exception e) {
                Log.d("Directory", e.getMessage());
            }
        }

        // videos dir
        videosDir = new File(videosPath);
        if (appDir.exists()) {
            try {
                if (videosDir.mkdir()) {
                    System.out.println("MarriageVideoMaker/videos Directory created");
                }
            } catch (Exception e) {
                Log.d("Directory", e.getMessage());
            }
        }

        originalDir = new File(originalPath);
        // originalDir sits inside the resources folder, so it can only be made after that folder
        // exists.
        if (resourcesDir.exists()) {
            try {
                if (originalDir.mkdir()) {
                    System.out.println("MarriageVideoMaker/resources/original Directory created");
                }
            } catch (Exception e) {
                Log.d("Directory", e.getMessage());
            }
        }
        // Like originalDir, this folder is tried only when resourcesDir exists.
        myCardDir = new File(myCardPath);
        if (resourcesDir.exists()) {
            try {
                if (myCardDir.mkdir()) {
                    System.out.println("MarriageVideoMaker/resources/original Directory created");
                }
            } catch (Exception e) {
                Log.d("Directory", e.getMessage());
            }
        }
    }

    /**
     * Posts text on a background thread to the address in the log_url string resource and returns
     * at once. The caller gets no result, and network errors only reach logcat.
     */
    public void sendLog(final String text) {

        // THREAD_POOL_EXECUTOR lets several posts run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(getString(R.string.log_url));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Waits up to 15 seconds to connect and 10 seconds for data before throwing
                    // SocketTimeoutException.
                    conn.setReadTimeout(10000 /*milliseconds*/);
                    conn.setConnectTimeout(15000 /* milliseconds */);
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);

                    OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());
                    // The body is form-encoded: text "a b&c" becomes "q=cmd-a+b%26c".
                    String postData = "q=" + "cmd-" + URLEncoder.encode(text, "UTF-8");
                    os.write(postData);
                    os.close();
                    // Writing to getOutputStream already opened the connection, so connect adds
                    // nothing here. getResponseCode below waits for the server's answer.
                    conn.connect();

                    Log.e("cmd", conn.getResponseCode() + " http code");


                } catch (SocketTimeoutException e) {
                    Log.e("cmd", "admin-" + e.toString());
                } catch (IOException e) {
                    Log.e("cmd", "admin-" + e.toString());

                } catch (Exception e) {
                    Log.e("cmd", "admin-" + e.toString());

                }

                return null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Appends each element followed by one space, so the result keeps a trailing space: {"a","b"}
     * gives "a b ". An empty array gives "", and a null element is appended as "null".
     */
    public String joinStrings(String[] input) {
        String joined = "";
        for (int i = 0; i < input.length; i++) {
            joined = new StringBuilder().append(joined).append(input[i]).append(" ").toString();
        }
        return joined;
    }

    /**
     * Capitalises each run of ASCII letters: the first letter in upper case, the rest in lower
     * case. Other characters do not match and are copied unchanged by appendReplacement and
     * appendTail, and they also split runs: "hELLO wORLD-x2y" becomes "Hello World-X2Y".
     */
    public String toTitleCase(String str) {


        StringBuffer res = new StringBuffer();

        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);

        while (matcher.find())
            matcher.appendReplacement(res, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());

        return matcher.appendTail(res).toString();

    }

    /**
     * Turns the bitmap according to an EXIF orientation value. A value of 1, or anything outside 2
     * to 8, returns the source itself unchanged. On success the source is recycled, so callers
     * must use only the returned bitmap. On OutOfMemoryError the source is kept, the top stack
     * frame is logged and null is returned.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {

            // 2 mirrors left to right. 4 is a 180-degree turn followed by a mirror, which gives an
            // upside-down flip.
            case 2: // flipped
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4: // flipped
                matrix.setRotate(180);
                matrix.postScale(-1, 1);

                break;
            // 5 and 7 turn by a quarter and then mirror, which gives the transposed and
            // transversed orientations.
            case 5: // flipped
                matrix.setRotate(90);
                matrix.postScale(-1, 1);

                break;
            // 6 turns the image 90 degrees clockwise to show it upright, and 8 turns it the same
            // amount counterclockwise.
            case 6:
                matrix.setRotate(90);
                break;
            case 7: // flipped
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);

                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return source;

        }
        try {
            // Filtering is on for smoother output. For quarter turns, width and height swap:
            // 400x300 becomes 300x400.
            Bitmap bmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
            return bmp;
        } catch (OutOfMemoryError ex) {

            ex.printStackTrace();

            StackTraceElement[] expnArray = ex.getStackTrace();


            String FileName = expnArray[0].getFileName();


            int LineNo = expnArray[0].getLineNumber();


            String Error = ex.getMessage();

            Log.d("ImageRotate", new StringBuilder().append(expnArray[0].getFileName()).append(" Line:-").append(expnArray[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).toString());
        }
        return null;

    }

    /**
     * Copies a bundled resource stream into the resources folder as fileName, in 1 KB chunks. A
     * file already present is never overwritten, so a changed bundled resource does not replace an
     * older copy on disk. Errors are not thrown; only errorMessage records the top stack frame.
     */
    public void copyRawResource(int fileResouceId, String fileName) {
        File dstFile = new File(resourcesPath + File.separator + fileName);
        try {
            Log.e("cmd", "Started - new file copy : " + fileName);

            if (dstFile.exists()) {
                Log.e("cmd", "Skipped - new file copy already exists : " + fileName);
                return;
            }
            // openRawResource also accepts the drawable ids passed by copyAllResources and returns
            // their stored bytes without decoding them.
            InputStream is = getResources().openRawResource(fileResouceId);

            FileOutputStream fos = new FileOutputStream(dstFile);

            byte[] buff = new byte[1024];
            int read = 0;

            try {
                // read returns -1 at the end of the stream and never returns 0 with a non-empty
                // buffer, so the test > 0 ends the loop exactly at the end.
                while ((read = is.read(buff)) > 0) {
                    fos.write(buff, 0, read);
                }
            } finally {
                // The streams close even when a write fails. That exception then reaches the outer
                // catch, which removes the partial file. The "Done" line is logged in both cases.
                is.close();
                fos.close();
                Log.e("cmd", "Done - new file copy created : " + fileName);
            }

        } catch (Exception ex) {
            // A copy that failed part way is removed, so the next start copies the file again.
            dstFile.delete();

            StackTraceElement[] exLines = ex.getStackTrace();


            errorMessage = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).toString();
            String logger = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).append("MainScreen CopyFile").toString();
        }

    }

    /**
     * One call per bundled asset. Each copyRawResource catches its own errors, so one failed file
     * does not stop the rest, and the outer catch only sees what escapes those calls. Because
     * existing files are skipped, later launches copy only what is missing.
     */
    public void copyAllResources() {
        try {
            // copy additional resources(frame)
            copyRawResource(R.drawable.fireworks_2, "fireworks_2.gif");
            copyRawResource(R.drawable.fireworks_3, "fireworks_3.gif");
            copyRawResource(R.drawable.frame_1, "frame_1.png");
            copyRawResource(R.drawable.frame_2, "frame_2.png");
            copyRawResource(R.drawable.nameframe, "nameframe.png");
            copyRawResource(R.drawable.image1, "image1.jpeg");
            copyRawResource(R.drawable.image2, "image2.jpeg");
            copyRawResource(R.drawable.image3, "image3.jpeg");
            copyRawResource(R.drawable.frameadd, "frameadd.png");
            copyRawResource(R.drawable.flower, "flower.gif");

            copyRawResource(R.drawable.v2_bg, "v2_bg.jpeg");
            copyRawResource(R.drawable.v2_flower, "v2_flower.gif");
            copyRawResource(R.drawable.v2_gif1, "v2_gif1.gif");
            copyRawResource(R.drawable.v2_gif2, "v2_gif2.gif");
            copyRawResource(R.drawable.v2_frame2, "v2_frame2.png");
            copyRawResource(R.drawable.v2_frame3, "v2_frame3.png");
            copyRawResource(R.drawable.v2_frame5, "v2_frame5.png");
            copyRawResource(R.drawable.v2_frame7, "v2_frame7.png");
            copyRawResource(R.drawable.v2_frame_name1, "v2_frame_name1.png");
            copyRawResource(R.drawable.v2_frame_name2, "v2_frame_name2.png");
            copyRawResource(R.drawable.v2_frame_name3, "v2_frame_name3.png");
            copyRawResource(R.drawable.v2_frame_name4, "v2_frame_name4.png");

            copyRawResource(R.drawable.v3_bg, "v3_bg.jpeg");
            copyRawResource(R.drawable.v3_flower_gif, "v3_flower_gif.gif");
            copyRawResource(R.drawable.v3_gif3, "v3_gif3.gif");
            copyRawResource(R.drawable.v3_name_gif, "v3_name_gif.gif");
            copyRawResource(R.drawable.v3_frame1, "v3_frame1.png");
            copyRawResource(R.drawable.v3_frame2, "v3_frame2.png");
            copyRawResource(R.drawable.v3_frame3, "v3_frame3.png");
            copyRawResource(R.drawable.v3_frame4, "v3_frame4.gif");
            copyRawResource(R.drawable.v3_frame5, "v3_frame5.png");
            copyRawResource(R.drawable.v3_frame7, "v3_frame7.png");
            copyRawResource(R.drawable.v3_frame_name1, "v3_frame_name1.png");
            copyRawResource(R.drawable.v3_frame_name2, "v3_frame_name2.png");
            copyRawResource(R.drawable.v3_frame_name3, "v3_frame_name3.png");
            copyRawResource(R.drawable.v3_frame_name4, "v3_frame_name4.png");
            copyRawResource(R.drawable.v3_frame_name5, "v3_frame_name5.png");
            copyRawResource(R.drawable.hand, "hand.png");


            // copy fonts
            copyRawResource(R.raw.oswald, "oswald.ttf");
            copyRawResource(R.raw.lobster, "lobster.ttf");
            copyRawResource(R.raw.brocs, "brocs.ttf");
            copyRawResource(R.raw.greatvibes, "greatvibes.ttf");
            copyRawResource(R.raw.berbmodt, "berbmodt.ttf");

            //copy videos
            copyRawResource(R.raw.video_4, "video_4.mp4");

        } catch (Exception ex) {


            StackTraceElement[] exLines = ex.getStackTrace();


            errorMessage = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).toString();
            String logger = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).append("MainScreen CopyFileName").toString();
        }
    }

    /**
     * Pads on the left with spaces up to length: padLeft("7", 3) gives "  7". Text already that
     * long or longer, and any length of zero or less, comes back unchanged. input must not be
     * null.
     */
    public String padLeft(String input, int length) {
        if (input.length() >= length) {
            return input;
        }
        StringBuilder sb = new StringBuilder();
        char beginChar = ' ';
        while (sb.length() < length - input.length()) {
            sb.append(beginChar);
        }
        sb.append(input);

        return sb.toString();
    }


    /**
     * Decodes file, optionally rotates it, scales it to exactly scaleWidth by scaleHeight and
     * writes a PNG into originalPath under outputFileName. The parameters take height before
     * width, while createScaledBitmap takes width first.
     */
    public String resizeImage(File file, int scaleHeight, int scaleWidth, String outputFileName, int rotation, String type) {

        File resultFile = null;
        try {


            // decodeFile returns null for an unreadable or non-image file. The calls that follow
            // then throw, and the outer catch leaves resultFile null.
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());

            // Only "input" applies the EXIF rotation; "output" and any other value keep the
            // decoded orientation. type must not be null.
            if (type.equals("input")) {
                myBitmap = rotateBitmap(myBitmap, rotation);
            } else if (type.equals("output")) {

            }
            // Scaling ignores the aspect ratio: a 4000x3000 photo with height 230 and width 420
            // becomes 420x230. filter false samples the nearest pixel, which is faster but
            // blockier.
            myBitmap = Bitmap.createScaledBitmap(myBitmap, scaleWidth, scaleHeight, false);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 70 has no effect. The whole encoded image is
            // held in memory before it is written.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 70, bytes);


            try {
                File outputreturn = new File(originalPath + File.separator + outputFileName);
                resultFile = outputreturn;

                // createNewFile returns false for an existing file without failing, and
                // FileOutputStream then truncates it, so an earlier output with the same name is
                // replaced.
                outputreturn.createNewFile();

                FileOutputStream fo = new FileOutputStream(outputreturn);
                try {
                    fo.write(bytes.toByteArray());
                } finally {
                    fo.close();
                }

                // Reads only the bounds, to log the written size without allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(new File(outputreturn.getPath()).getAbsolutePath(), options);
                int height = options.outHeight;
                int width = options.outWidth;
                Log.d("After Height:width", String.valueOf(height) + "----" + String.valueOf(width) + "--" + type);
            } catch (Exception e) {
                // The image was not written, so no output path is returned.
                resultFile = null;
                Log.d("Exception", e.getMessage());
            }


        } catch (Exception ex) {
            StackTraceElement[] exLines = ex.getStackTrace();


            errorMessage = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).toString();

            // The failure text is also posted through sendLog.
            sendLog(errorMessage);
            String logger = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).append("ResizeImage").toString();
        }
        // This returns the text "null" when the image could not be made or written, so callers
        // get a string in every case.
        return String.valueOf(resultFile);
    }

    /**
     * Opens the gallery. The picked photo comes back to onActivityResult under requestCode.
     */
    public void pickPhoto(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * Copies the photo the gallery answered with, turns it by its EXIF orientation, resizes it into
     * the original folder under outputFileName and shows it in view. Returns the new file, or null
     * when no photo was picked or it could not be read.
     */
    public File savePickedPhoto(int resultCode, Intent data, int scaleHeight, int scaleWidth, String outputFileName, ImageView view) {
        // A cancelled pick comes back with a result other than RESULT_OK or with no data, and
        // returns null without a toast.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        // "null" is the same text resizeImage returns on failure, so the one check below covers
        // both an exception here and a failed resize.
        String path = "null";
        try {
            // The pick is first copied into the cache folder because ExifInterface is built from a
            // file path here, and a gallery content URI is not one. This copy shares
            // outputFileName, so the next pick with that name overwrites it.
            File picked = new File(getCacheDir(), outputFileName);
            InputStream is = getContentResolver().openInputStream(data.getData());
            FileOutputStream fos = new FileOutputStream(picked);
            byte[] buff = new byte[1024];
            int read;
            try {
                while ((read = is.read(buff)) > 0) {
                    fos.write(buff, 0, read);
                }
            } finally {
                is.close();
                fos.close();
            }
            // A photo without an orientation tag gets ORIENTATION_NORMAL (1), which rotateBitmap
            // returns unchanged. A value of 6, for example, turns the photo 90 degrees before
            // scaling.
            int rotation = new ExifInterface(picked.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            path = resizeImage(picked, scaleHeight, scaleWidth, outputFileName, rotation, "input");
        } catch (Exception ex) {
            StackTraceElement[] exLines = ex.getStackTrace();
            errorMessage = new StringBuilder().append(exLines[0].getFileName()).append(" Line:-").append(exLines[0].getLineNumber()).append(" Error:- ").append(ex.getMessage()).toString();
            sendLog(errorMessage);
        }
        if (path.equals("null")) {
            Toast.makeText(this, "This photo could not be read, please choose another", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The PNG just written is decoded again to show it in view.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
        return new File(path);
    }

    /**
     * Tells the user, with a toast, what is still missing in a form: an empty field first, then a
     * contact that does not match phonePattern. Returns true when nothing is missing.
     */
    public boolean checkForm(EditText[] fields, EditText[] contacts) {
        // Fields are checked in array order, and only the first empty one gets an error mark. trim
        // makes text of only spaces count as empty.
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Required");
                Toast.makeText(this, "Please fill in all the details", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Contacts are checked only once every field is filled, and they are not trimmed, so a
        // trailing space fails the pattern. A contact that must not be empty also has to appear in
        // fields.
        for (EditText contact : contacts) {
            if (!contact.getText().toString().matches(phonePattern)) {
                contact.setError("10 digits");
                Toast.makeText(this, "Please enter a valid 10 digit contact number", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
