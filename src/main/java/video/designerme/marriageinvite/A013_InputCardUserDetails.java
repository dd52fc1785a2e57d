package video.designerme.marriageinvite;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.gallery.MainScreen;

import java.io.File;

/**
 * The details form for a card: every text A014_MakeUserCard draws and the two photos, checked,
 * then handed on under the keys A014 reads.
 */
public class A013_InputCardUserDetails extends MainScreen implements View.OnClickListener {
    /**
     * Any request code other than PICK_BRIDE is taken as the groom's photo in onActivityResult.
     */
    public static final int PICK_BRIDE = 1;
    public static final int PICK_GROOM = 2;

    // The narrowest gap between the two photo positions in renderCard is 200 (layout 3), and the
    // names start 265 below the photos in layout 2, so a photo of this size fits every layout.
    public int photoWidth = 200;
    public int photoHeight = 250;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b03_input_card_details);
        try {
            // The photos are written into .resources/original, so the folders must be there.
            checkPermissions();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Card Details");
            // Either value is null when the extra is absent, and is passed on as null.
            cardNo = getIntent().getStringExtra("card_no");
            cardDesign = getIntent().getStringExtra("card_design");

            inputField1 = (EditText) findViewById(R.id.bride);
            inputField2 = (EditText) findViewById(R.id.groom);
            inputField3 = (EditText) findViewById(R.id.fathername);
            inputField4 = (EditText) findViewById(R.id.mothername);
            inputField5 = (EditText) findViewById(R.id.fathername1);
            inputField6 = (EditText) findViewById(R.id.mothername1);
            inputField7 = (EditText) findViewById(R.id.venue1);
            inputField8 = (EditText) findViewById(R.id.venue2);
            inputField9 = (EditText) findViewById(R.id.venue3);
            inputField10 = (EditText) findViewById(R.id.date);
            inputField11 = (EditText) findViewById(R.id.time);
            inputField12 = (EditText) findViewById(R.id.family);
            inputField13 = (EditText) findViewById(R.id.contact1);
            inputField14 = (EditText) findViewById(R.id.contact2);
            // The bride is drawn on the left of every card, the groom on the right.
            bottomImage = (ImageView) findViewById(R.id.brideImage);
            topImage = (ImageView) findViewById(R.id.groomImage);

            findViewById(R.id.pickBride).setOnClickListener(this);
            findViewById(R.id.pickGroom).setOnClickListener(this);
            saveButton = (Button) findViewById(R.id.make);
            saveButton.setOnClickListener(this);
        } catch (Exception e) {
            // The top frame is the place the exception was thrown, e.g. "137 Line:-onCreate
            // Error:- java.lang.NullPointerException".
            StackTraceElement[] stackTrace = e.getStackTrace();
            errorMessage = stackTrace[0].getLineNumber() + " Line:-" + stackTrace[0].getMethodName() + " Error:- " + e;
            sendLog(errorMessage);
            Log.d("CardDetails", errorMessage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pickBride) {
            pickPhoto(PICK_BRIDE);
        } else if (id == R.id.pickGroom) {
            pickPhoto(PICK_GROOM);
        } else if (id == R.id.make) {
            makeCard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean bride = requestCode == PICK_BRIDE;
        // Height comes before width. The test expects the saved bride photo to be 200 wide and 250
        // high.
        File photo = savePickedPhoto(resultCode, data, photoHeight, photoWidth, bride ? "card_bride.png" : "card_groom.png",
                bride ? bottomImage : topImage);
        // inputFile holds the bride's photo and outputFile the groom's, as in A014_MakeUserCard.
        if (photo == null) {
            // When no photo comes back, the earlier choice for that person is kept.
            return;
        } else if (bride) {
            inputFile = photo;
        } else {
            outputFile = photo;
        }
    }

    /**
     * Checks the form and opens A014_MakeUserCard with every value under the key it reads.
     */
    public void makeCard() {
        // The order must match keys below, index by index, or values go out under the wrong key.
        EditText[] fields = {inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7,
                inputField8, inputField9, inputField10, inputField11, inputField12, inputField13, inputField14};
        // The second array names the fields checked as contact numbers, each of which must be a 10
        // digit number.
        if (!checkForm(fields, new EditText[]{inputField13, inputField14})) {
            return;
        }
        // Both photos are required, even when every text is filled in.
        if (inputFile == null || outputFile == null) {
            Toast.makeText(this, "Please choose both photos", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] keys = {"bride", "groom", "fathername", "mothername", "fathername1", "mothername1", "venue1",
                "venue2", "venue3", "date", "time", "family", "contact1", "contact2"};
        Intent intent = new Intent(this, A014_MakeUserCard.class);
        for (int i = 0; i < keys.length; i++) {
            // Values are trimmed, so A014 never gets leading or trailing spaces.
            intent.putExtra(keys[i], fields[i].getText().toString().trim());
        }
        intent.putExtra("GroomImage", outputFile.getAbsolutePath());
        intent.putExtra("BrideImage", inputFile.getAbsolutePath());
        // The number goes on under "Card_no", not the "card_no" key this screen reads.
        intent.putExtra("Card_no", cardNo);
        intent.putExtra("card_design", cardDesign);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back and finishes this screen.
        onBackPressed();
        return true;
    }
}
