/*
 * Drives the card screens the way a user would, through a UserDriver that starts activities, taps
 * views, types into fields, picks photos and reads back shared Uris. The tests follow the card
 * list to the preview and on to the details form. They check the form's refusals in order, then
 * make a card and save, share, list and delete it. Other tests check the ordering and sharing in
 * My Cards and the turning of a picked photo by its EXIF tag.
 */
package video.designerme.marriageinvite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode lets the bitmaps hold real pixels, so the colour checks on drawn and saved
 * images mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardJobsTest {
    /**
     * The ids are in the same order as A013's fields and keys, so type(FORM, ...) fills bride
     * first and contact2 last.
     */
    static final int[] FORM = {R.id.bride, R.id.groom, R.id.fathername, R.id.mothername, R.id.fathername1,
            R.id.mothername1, R.id.venue1, R.id.venue2, R.id.venue3, R.id.date, R.id.time, R.id.family,
            R.id.contact1, R.id.contact2};

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver.
     */
    final UserDriver user = new UserDriver();

    @Test
    public void cardListShowsTenCardsInTwoColumnsAndOpensThePreview() {
        user.start(new Intent(user.app, A010_CardListActivity.class));
        RecyclerView cards = user.current.findViewById(R.id.recycleviewcard);
        assertEquals(10, cards.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());

        // After tapping home, no started intent has been recorded.
        user.tap(R.id.navigation_home);
        assertNull(user.lastIntent);
        user.tap(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite", user.lastIntent.getDataString());
        // This intent is checked through Robolectric's record of started activities rather than
        // lastIntent.
        user.current.findViewById(R.id.navigation_dashboard).performClick();
        assertEquals(A015_MyCardsListActivity.class.getName(), shadowOf(user.app).getNextStartedActivity().getComponent().getClassName());

        // Position 3 is the fourth card, so the preview must receive card4, "4" and card4_design.
        cards.findViewHolderForAdapterPosition(3).itemView.performClick();
        user.follow();
        A011_SingleCardPreviewActivity preview = (A011_SingleCardPreviewActivity) user.current;
        assertEquals(String.valueOf(R.drawable.card4), preview.cardName);
        assertEquals("4", preview.cardNo);
        assertEquals(String.valueOf(R.drawable.card4_design), preview.cardDesign);
    }

    @Test
    public void previewNextOpensTheFormAfterTheAdAndPreviousGoesBack() {
        Intent intent = new Intent(user.app, A011_SingleCardPreviewActivity.class).putExtra("card_name", String.valueOf(R.drawable.card2))
                .putExtra("card_no", "2").putExtra("card_design", String.valueOf(R.drawable.card2_design));
        A011_SingleCardPreviewActivity preview = (A011_SingleCardPreviewActivity) user.start(intent);
        assertTrue(preview.interstitialAd.a());
        user.tap(R.id.next);
        assertTrue(user.current instanceof A013_InputCardUserDetails);
        // The card number and design pass through the preview to the form unchanged.
        assertEquals("2", user.current.getIntent().getStringExtra("card_no"));
        assertEquals(String.valueOf(R.drawable.card2_design), user.current.getIntent().getStringExtra("card_design"));

        // previous finishes the preview, and the form's home button finishes the form through
        // onSupportNavigateUp.
        preview.findViewById(R.id.previous).performClick();
        assertTrue(preview.isFinishing());
        Activity form = user.current;
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }

    @Test
    public void formStopsAnEmptyFieldABadContactAndMissingPhotos() throws Exception {
        user.start(new Intent(user.app, A013_InputCardUserDetails.class).putExtra("card_no", "1"));
        // contact2 is left empty, so the first tap must stop on the empty-field check before any
        // contact or photo check.
        user.type(FORM, "Asha", "Ravi", "Mohan", "Sita", "Raj", "Gita", "Hall", "Road", "City", "1 May", "7 pm", "Rao", "9876543210", "");
        user.tap(R.id.make);
        assertEquals("Please fill in all the details", ShadowToast.getTextOfLatestToast());
        user.type(new int[]{R.id.contact2}, "12345");
        user.tap(R.id.make);
        assertEquals("Please enter a valid 10 digit contact number", ShadowToast.getTextOfLatestToast());
        // With both contacts valid and only the bride picked, the third tap reaches the photo
        // check, and the form stays open.
        user.type(new int[]{R.id.contact2}, "9123456780");
        user.pick(R.id.pickBride, user.photo("bride.jpg", Color.RED));
        user.tap(R.id.make);
        assertEquals("Please choose both photos", ShadowToast.getTextOfLatestToast());
        assertTrue(user.current instanceof A013_InputCardUserDetails);
    }

    @Test
    public void aCardIsMadeSavedSharedListedAndDeleted() throws Exception {
        user.start(new Intent(user.app, A013_InputCardUserDetails.class).putExtra("card_no", "1")
                .putExtra("card_design", String.valueOf(R.drawable.card1_design)));
        user.type(FORM, "Asha", "Ravi", "Mohan", "Sita", "Raj", "Gita", "Hall", "Road", "City", "1 May", "7 pm", "Rao", "9876543210", "9123456780");
        user.pick(R.id.pickBride, user.photo("bride.jpg", Color.RED));
        user.pick(R.id.pickGroom, user.photo("groom.jpg", Color.GREEN));
        user.tap(R.id.make);

        A014_MakeUserCard card = (A014_MakeUserCard) user.current;
        // The family text "Rao" comes back framed as "Invite By: Rao Family".
        assertEquals("Invite By: Rao Family", card.familyLine.trim());
        Bitmap drawn = card.resultBitmap;
        assertEquals(800, drawn.getWidth());
        assertEquals(1280, drawn.getHeight());
        // Layout 1 draws the bride at x 218 and the groom at x 430, both at y 255, each 200 wide.
        assertTrue(Color.red(drawn.getPixel(318, 380)) > 200 && Color.green(drawn.getPixel(318, 380)) < 60);
        // 530 is 430 + 100 and 380 is 255 + 125, the centre of the 200 by 250 groom photo, just as
        // 318 is the centre of the bride's.
        assertTrue(Color.green(drawn.getPixel(530, 380)) > 200 && Color.red(drawn.getPixel(530, 380)) < 60);

        // fab saves the card to cacheFile; fabshare then shares that same file.
        user.tap(R.id.fab);
        assertTrue(card.cacheFile.exists());
        user.tap(R.id.fabshare);
        File saved = card.cacheFile;
        assertEquals(card.myCardPath, saved.getParent());
        // Decoding the saved file gives the full 1280 height, so the whole card was written and
        // not a preview.
        assertEquals(1280, BitmapFactory.decodeFile(saved.getPath()).getHeight());
        assertEquals(Intent.ACTION_CHOOSER, user.lastIntent.getAction());
        Intent shared = user.lastIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        // The bytes read back through the share Uri must match the saved file exactly.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), user.read(shared.getParcelableExtra(Intent.EXTRA_STREAM)));

        user.tap(R.id.fabrate);
        assertEquals("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite", user.lastIntent.getDataString());
        // fabedit finishes the card screen, which returns the user to the form.
        user.tap(R.id.fabedit);
        assertTrue(card.isFinishing());

        A015_MyCardsListActivity list = (A015_MyCardsListActivity) user.start(new Intent(user.app, A015_MyCardsListActivity.class));
        assertEquals(saved.getName(), ((android.widget.TextView) list.findViewById(R.id.txtnamecard)).getText().toString());
        // Deleting needs the confirm dialog's positive button, and idle lets the queued work run
        // before the file and the empty view are checked.
        user.tap(R.id.txtdelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        user.idle();
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void myCardsListsNewestFirstSharesViewsAndShowsNodataWhenEmpty() throws Exception {
        A010_CardListActivity cards = (A010_CardListActivity) user.start(new Intent(user.app, A010_CardListActivity.class));
        File folder = new File(cards.myCardPath);
        // With the folder still empty, My Cards shows the nodata view.
        assertEquals(View.VISIBLE, user.start(new Intent(user.app, A015_MyCardsListActivity.class)).findViewById(R.id.nodata).getVisibility());
        for (int i = 1; i <= 3; i++) {
            File card = new File(folder, i + ".jpg");
            Files.write(card.toPath(), String.valueOf(i).getBytes());
            // Times of 1,000,000 ms times i make 3.jpg the newest, so a newest-first list puts it
            // at index 0 and 1.jpg at index 2.
            card.setLastModified(1_000_000L * i);
        }
        A015_MyCardsListActivity list = (A015_MyCardsListActivity) user.start(new Intent(user.app, A015_MyCardsListActivity.class));
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
        assertEquals("3.jpg", list.selectedFiles.get(0).getName());
        assertEquals("1.jpg", list.selectedFiles.get(2).getName());

        // Share and tapping the image both act on the first row, 3.jpg, whose content is the
        // single byte "3".
        user.tap(R.id.txtshare);
        Intent shared = user.lastIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        assertArrayEquals("3".getBytes(), user.read(shared.getParcelableExtra(Intent.EXTRA_STREAM)));
        user.tap(R.id.imageView);
        assertEquals(Intent.ACTION_VIEW, user.lastIntent.getAction());
        assertEquals("image/*", user.lastIntent.getType());
        assertArrayEquals("3".getBytes(), user.read(user.lastIntent.getData()));
    }

    @Test
    public void aPickedPhotoIsTurnedByItsExifOrientationAndAnUnreadableOneIsRefused() throws Exception {
        A013_InputCardUserDetails form = (A013_InputCardUserDetails) user.start(new Intent(user.app, A013_InputCardUserDetails.class));
        // A 400 by 300 image, red on the left half; the right half x 200 to 399 is set to zero so
        // it is not red.
        Bitmap halves = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        halves.setPixels(new int[200 * 300], 0, 200, 200, 0, 200, 300);
        File photo = new File(user.app.getCacheDir(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // ROTATE_90 tells a reader to turn the image a quarter to the right before showing it.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        user.pick(R.id.pickBride, photo);
        // Turned a quarter to the right, the red left half of the photo is on top.
        Bitmap saved = BitmapFactory.decodeFile(form.inputFile.getPath());
        // Turned, the photo is 300 by 400, then it is saved at A013's photoWidth 200 by
        // photoHeight 250.
        assertEquals(200, saved.getWidth());
        assertEquals(250, saved.getHeight());
        // y 20 lies in the red top half and y 230 in the other half.
        assertTrue(Color.red(saved.getPixel(100, 20)) > 200);
        assertTrue(Color.red(saved.getPixel(100, 230)) < 60);

        File notAPhoto = new File(user.app.getCacheDir(), "notes.txt");
        Files.write(notAPhoto.toPath(), "not a photo".getBytes());
        // A text file does not decode as a photo, so a toast is shown and outputFile, the groom's
        // photo, stays null.
        user.pick(R.id.pickGroom, notAPhoto);
        assertEquals("This photo could not be read, please choose another", ShadowToast.getTextOfLatestToast());
        assertNull(form.outputFile);
    }
}
