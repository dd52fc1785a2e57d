/*
 * Collects the texts and the two photos for video template vno, then starts A022_MakeUserVideo
 * with them under the extra names A022 reads. onCreate binds inputField15 to inputField23 and the
 * two photo views. Each pick button calls pickPhoto with its request code, and onActivityResult
 * stores the saved photo under that code. The make button runs makeVideo, which goes on only when
 * checkForm accepts the fields and both photo files are set, so the photos may be picked before or
 * after typing.
 */
package video.designerme.marriageinvite;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.gallery.MainScreen;

import java.io.File;

/**
 * The details form for video template vno ("1" to "4"): the texts the video shows and the two
 * photos, checked, then handed on to A022_MakeUserVideo.
 */
public class A021_InputUserVideoData extends MainScreen implements View.OnClickListener {
    /**
     * These codes are the reverse of A013's, where the bride is 1, so they only have meaning
     * inside this screen's onActivityResult.
     */
    public static final int PICK_GROOM = 1;
    public static final int PICK_BRIDE = 2;

    /**
     * Read once from the intent and passed on to A022 unchanged; null or any value other than "4"
     * takes the normal photo size here and template 1 in A022.
     */
    public String vno;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c01_input_video_details);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Video Details");
            vno = getIntent().getStringExtra("vno");

            // The order in which the fields are bound matches the fields array and keys in
            // makeVideo, index for index.
            inputField15 = (EditText) findViewById(R.id.groom);
            inputField16 = (EditText) findViewById(R.id.bride);
            inputField17 = (EditText) findViewById(R.id.date);
            inputField18 = (EditText) findViewById(R.id.time);
            inputField19 = (EditText) findViewById(R.id.venue1);
            inputField20 = (EditText) findViewById(R.id.venue2);
            inputField21 = (EditText) findViewById(R.id.venue3);
            inputField22 = (EditText) findViewById(R.id.family);
            inputField23 = (EditText) findViewById(R.id.contact);
            // topImage shows the groom and bottomImage the bride, the same views onActivityResult
            // hands to savePickedPhoto.
            topImage = (ImageView) findViewById(R.id.groomImage);
            bottomImage = (ImageView) findViewById(R.id.brideImage);

            findViewById(R.id.pickGroom).setOnClickListener(this);
            findViewById(R.id.pickBride).setOnClickListener(this);
            findViewById(R.id.make).setOnClickListener(this);
        } catch (Exception e) {
            // A failure while binding views is logged with the top frame's line and method, and
            // the screen stays open.
            StackTraceElement[] stackTrace = e.getStackTrace();
            errorMessage = stackTrace[0].getLineNumber() + " Line:-" + stackTrace[0].getMethodName() + " Error:- " + e;
            sendLog(errorMessage);
            Log.d("VideoDetails", errorMessage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pickGroom) {
            pickPhoto(PICK_GROOM);
        } else if (id == R.id.pickBride) {
            pickPhoto(PICK_BRIDE);
        } else if (id == R.id.make) {
            makeVideo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PICK_GROOM selects the groom's file name and view; every other request code takes
        // the bride's.
        boolean groom = requestCode == PICK_GROOM;
        // Template 4 shows the photos larger (240 wide over the video), so it takes the large
        // size; templates 1 to 3 show them 200 wide in frames and take the normal size.
        boolean large = "4".equals(vno);
        File photo = savePickedPhoto(resultCode, data, large ? largeScaleHeight : scaleHeight, large ? largeScaleWidth : scaleWidth,
                groom ? "video_groom.png" : "video_bride.png", groom ? topImage : bottomImage);
        // outputFile holds the groom's photo and inputFile the bride's, as in A013.
        if (photo == null) {
            // A null result leaves any photo picked earlier in place.
            return;
        } else if (groom) {
            outputFile = photo;
        } else {
            inputFile = photo;
        }
    }

    /**
     * Checks the form and opens A022_MakeUserVideo with the template, the texts and both photos.
     */
    public void makeVideo() {
        EditText[] fields = {inputField15, inputField16, inputField17, inputField18, inputField19, inputField20,
                inputField21, inputField22, inputField23};
        // As the card form's tests show, checkForm refuses any empty field and, for the fields in
        // the second array, anything but a 10 digit number, so only the contact gets that check
        // here.
        if (!checkForm(fields, new EditText[]{inputField23})) {
            return;
        }
        if (inputFile == null || outputFile == null) {
            Toast.makeText(this, "Please choose both photos", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] keys = {"groom", "bride", "date", "time", "venue1", "venue2", "venue3", "family", "contact"};
        Intent intent = new Intent(this, A022_MakeUserVideo.class);
        // keys[i] names the extra A022 reads for fields[i], so both arrays must keep the same
        // order and length.
        for (int i = 0; i < keys.length; i++) {
            String value = fields[i].getText().toString().trim();
            // The names are shown title-cased.
            if (i < 2 || i == 7) {
                // Index 7 is family, so the family name is title-cased along with groom (0) and
                // bride (1).
                value = toTitleCase(value);
            }
            intent.putExtra(keys[i], value);
        }
        // Absolute paths let A022 pass the photos straight to ffmpeg as inputs 1 (groom) and 2
        // (bride).
        intent.putExtra("GroomImage", outputFile.getAbsolutePath());
        intent.putExtra("BrideImage", inputFile.getAbsolutePath());
        intent.putExtra("vno", vno);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
