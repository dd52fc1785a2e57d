/*
 * Builds a wedding invitation image from intent extras and lets the user save it, share it or
 * leave the screen. onCreate reads the extras into fields and opens the two photo files. It finds
 * the ImageView and then calls renderCard, which stretches a background resource to 800x1280 and
 * draws the texts and photos at fixed positions chosen by cardNo. The buttons call saveCard, which
 * writes resultBitmap as a JPEG and records the file in cacheFile, and shareCard, which sends
 * cacheFile, so a share needs a save before it. All methods share state through inherited fields,
 * and each catches and logs its own failures.
 */
package video.designerme.marriageinvite;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.gallery.MainScreen;
import app.gallery.SavedFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class A014_MakeUserCard extends MainScreen
{
	// The texts of the card, read from the extras in onCreate, beside MainScreen's brideName,
	// groomName, weddingDate, ceremonyTime, cardNo and cardDesign.
	public String venueLine1, venueLine2, venueLine3, brideFather, brideMother, groomMother, groomFather,
			familyLine, groomImagePath, brideImagePath;
	/**
	 * Both numbers go into the phone line. A missing extra makes one of them null, and string
	 * concatenation then prints the word null.
	 */
	public String contact1, contact2;

	/**
	 * Shares the card that saveCard wrote last through an image chooser.
	 */
	public void shareCard()
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_SUBJECT, "Share Card");
		// cacheFile is set only by saveCard, so this must run after a save. EXTRA_STREAM carries
		// the value SavedFileProvider.uriFor gives for that file.
		share.putExtra(Intent.EXTRA_STREAM, SavedFileProvider.uriFor(this, cacheFile));
		startActivity(Intent.createChooser(share, "Send"));
	}

	/**
	 * Writes resultBitmap as a JPEG into myCardPath and keeps the file in cacheFile for shareCard.
	 * The success toast shows only if the stream opened and compress, flush and close all ran
	 * without an IOException.
	 */
	public void saveCard()
	{
		File file;
		try
		{
			// The name is the time in whole seconds, so 1700000000123 ms gives 1700000000.jpg. Two
			// saves within the same second reuse one name, and the later write replaces the file.
			// cacheFile is assigned before the write is tried.
			long tsLong = System.currentTimeMillis() / 1000;
			cacheFile = new File(myCardPath, tsLong + ".jpg");
			file = cacheFile;

			Toast.makeText(hostContext, "Downloading...", Toast.LENGTH_SHORT).show();
			OutputStream fOut = null;
			try
			{
				fOut = new FileOutputStream(file);
				// Quality 100 is the top of the 0 to 100 range. If resultBitmap is null, the
				// NullPointerException skips the IOException handler and reaches the outer catch.
				resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
				fOut.close();
				Toast.makeText(hostContext, "Download SuccessFully....", Toast.LENGTH_SHORT).show();
			}
			catch (IOException e1)
			{
				// A failed write still closes the file, so no descriptor stays open.
				if (fOut != null)
				{
					try
					{
						fOut.close();
					}
					catch (IOException ignored)
					{
					}
				}
				e1.printStackTrace();
				StackTraceElement[] trace = e1.getStackTrace();
				// Keeps the throwing frame's file, line and message in errorMessage. Unlike the
				// outer handler, this path does not call sendLog.
				errorMessage = trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e1.getMessage();
				Log.d("DownloadCard", trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e1.getMessage());
			}
		}
		catch (Exception e)
		{
			// Catches anything the inner handler does not, such as an unchecked exception from
			// compress. It records errorMessage and also reports through sendLog.
			StackTraceElement[] trace = e.getStackTrace();
			errorMessage = trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage();
			sendLog(trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
			Log.d("DownloadCard", trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
		}
	}

	/**
	 * Draws the card onto resultBitmap and shows it in topImage. The returned drawable wraps
	 * sourceBitmap, the unscaled background with no text, not the finished card. One try covers
	 * the whole body, so a throw stops drawing at that point.
	 */
	public final BitmapDrawable renderCard()
	{
		try
		{
			// cardDesign must hold a drawable resource id written as a decimal integer. A
			// non-numeric value throws here and is caught below, so nothing is drawn and topImage
			// keeps its layout image.
			sourceBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(cardDesign));
			// The copy gives a mutable ARGB_8888 bitmap. If the resource cannot be decoded,
			// decodeResource returns null and this call throws.
			sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
			int srcWidth = sourceBitmap.getWidth();
			int srcHeight = sourceBitmap.getHeight();

			float scaleWidth;
			float scaleHeight;
			Matrix m = new Matrix();
			// The factors stretch the background to exactly 800x1280 whatever its aspect ratio, so
			// a 400x800 source gives 2.0 and 1.6. Every coordinate below assumes this 800x1280
			// space.
			scaleWidth = ((float) 800) / srcWidth;
			scaleHeight = ((float) 1280) / srcHeight;
			// Resize the bit map
			m.postScale(scaleWidth, scaleHeight);
			// We ScaleBitmap to canvas size
			resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, srcWidth, srcHeight, m, false);


			// Setting Fonts Style
			Typeface fancyFont = Typeface.create("casual", Typeface.BOLD);
			// Each call loads all seventeen asset fonts, although a layout uses only some of them.
			// A missing asset makes createFromAsset throw; that is caught, and no text is drawn.
			Typeface fancyFont2 = Typeface.createFromAsset(appContext.getAssets(), "fonts/berkshireswash-regular.ttf");
			Typeface fancyFont3 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BernModB.ttf");
			Typeface fancyFont4 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BigshotOne.ttf");
			Typeface fancyFont5 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BreeSerif-Regular.ttf");
			Typeface fancyFont6 = Typeface.createFromAsset(appContext.getAssets(), "fonts/CarterOne.ttf");
			Typeface fancyFont7 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BernModT.ttf");
			Typeface fancyFont8 = Typeface.createFromAsset(appContext.getAssets(), "fonts/Brawler-Regular.ttf");
			Typeface fancyFont9 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BlackOpsOne-Regular.ttf");
			Typeface fancyFont10 = Typeface.createFromAsset(appContext.getAssets(), "fonts/CabinSketch-Bold.ttf");
			Typeface fancyFont11 = Typeface.createFromAsset(appContext.getAssets(), "fonts/Cardo-Regular.ttf");
			Typeface fancyFont12 = Typeface.createFromAsset(appContext.getAssets(), "fonts/CherrySwash-Regular.ttf");
			Typeface fancyFont13 = Typeface.createFromAsset(appContext.getAssets(), "fonts/Bevan.ttf");
			Typeface fancyFont14 = Typeface.createFromAsset(appContext.getAssets(), "fonts/BubblegumSans-Regular.ttf");
			Typeface fancyFont15 = Typeface.createFromAsset(appContext.getAssets(), "fonts/Boogaloo-Regular.ttf");
			Typeface fancyFont16 = Typeface.createFromAsset(appContext.getAssets(), "fonts/KellySlab-Regular.ttf");
			Typeface fancyFont17 = Typeface.createFromAsset(appContext.getAssets(), "fonts/WendyOne-Regular.ttf");
			Typeface fancyFont18 = Typeface.createFromAsset(appContext.getAssets(), "fonts/Geo-Oblique.ttf");

			// Yellow size-70 casual is only a starting value, because every layout sets typeface,
			// size and colour before its first drawText. Within a layout, settings carry over
			// until changed; card 1, for example, draws familyLine and the phone at the size 28
			// set for the venue lines.
			Paint pnt = new Paint();
			pnt.setStyle(Paint.Style.FILL);
			pnt.setColor(Color.YELLOW);
			pnt.setTypeface(fancyFont);
			pnt.setTextSize(70);

			// Attach a canvas to the scaled bitmap
			Canvas tempCanvas = new Canvas(resultBitmap);
			// Logs the canvas size so it can be checked against the 800x1280 target.
			Log.d("canvacewidth", String.valueOf(tempCanvas.getWidth()));
			Log.d("canvaceheight", String.valueOf(tempCanvas.getHeight()));

			// Default options decode each photo at its stored pixel size. drawBitmap then places
			// it unscaled with its top-left corner at the given point, so the photo's size decides
			// how much of the card it covers.
			BitmapFactory.Options options = new BitmapFactory.Options();

			// b1 is the groom photo (outputFile) and b2 the bride photo (inputFile). decodeFile
			// returns null for a missing or undecodable file. drawBitmap then throws at the end of
			// the layout, after all its text is drawn, and topImage keeps its old image.
			Bitmap b1 = BitmapFactory.decodeFile(outputFile.getAbsolutePath(), options);
			Bitmap b2 = BitmapFactory.decodeFile(inputFile.getAbsolutePath(), options);
			// cardNo (the "Card_no" extra) selects the layout. Only "1" through "10" are
			// handled. The checks are independent ifs, but at most one can match. Any other value
			// leaves the scaled background with no text or photos, and a null value throws before
			// any branch runs. Every y value passed to drawText is the text baseline, not its top.
			if (cardNo.equals("1"))
			{
				// Layout 1 puts the names in one row and the parents in two columns with an "&"
				// line between. Then come the joined date and time, the venue lines at x 320, and
				// the phone line above the family line.
				pnt.setTypeface(fancyFont2);
				pnt.setTextSize(33);
				pnt.setColor(Color.rgb(227, 233, 64));
				tempCanvas.drawText(brideName, 220, 580, pnt);
				tempCanvas.drawText(groomName, 520, 580, pnt);

				pnt.setTypeface(fancyFont3);
				pnt.setTextSize(25);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 160, 640, pnt);
				tempCanvas.drawText(padLeft("&", 24), 160, 670, pnt);
				tempCanvas.drawText(brideMother, 200, 700, pnt);
				tempCanvas.drawText(groomFather, 480, 640, pnt);
				tempCanvas.drawText(padLeft("&", 24), 480, 670, pnt);
				tempCanvas.drawText(groomMother, 500, 700, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(28);
				// Date and time are joined with one space and padded as one string here. Layouts
				// 3, 6, 7, 8 and 10 instead pad each to 25 and draw them on two lines.
				String parts2 = weddingDate + " " + ceremonyTime;
				parts2 = padLeft(parts2, 51);
				tempCanvas.drawText(parts2, 75, 850, pnt);

				pnt.setTextSize(28);
				pnt.setTypeface(fancyFont4);
				pnt.setColor(Color.rgb(94, 4, 4));
				tempCanvas.drawText(venueLine1, 320, 1003, pnt);
				tempCanvas.drawText(venueLine2, 320, 1050, pnt);
				tempCanvas.drawText(venueLine3, 320, 1100, pnt);

				pnt.setTypeface(fancyFont5);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 170, 1250, pnt);
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 220, 1210, pnt);

				// Photos are drawn last, so they cover any text they overlap. In every layout the
				// bride is on the left (x 218 here) and the groom on the right (x 430).
				tempCanvas.drawBitmap(b2, 218, 255, null);
				tempCanvas.drawBitmap(b1, 430, 255, null);
			}
			if (cardNo.equals("2"))
			{
				// Layout 2 moves the parent columns and "&" lines further left than layout 1. It
				// draws the phone at size 25 (y 1120) above the family line (y 1160), both in
				// fancyFont6.
				pnt.setTypeface(fancyFont6);
				pnt.setTextSize(30);
				pnt.setColor(Color.rgb(116, 42, 28));
				tempCanvas.drawText(brideName, 80, 570, pnt);
				tempCanvas.drawText(groomName, 360, 570, pnt);

				pnt.setTypeface(fancyFont7);
				pnt.setTextSize(23);
				pnt.setColor(Color.BLACK);
				tempCanvas.drawText(brideFather, 80, 630, pnt);
				tempCanvas.drawText(padLeft("&", 24), 40, 665, pnt);
				tempCanvas.drawText(brideMother, 95, 695, pnt);
				tempCanvas.drawText(groomFather, 360, 630, pnt);
				tempCanvas.drawText(padLeft("&", 24), 300, 665, pnt);
				tempCanvas.drawText(groomMother, 360, 695, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(33, 166, 250));
				pnt.setTextSize(26);
				String parts2 = weddingDate + " " + ceremonyTime;
				parts2 = padLeft(parts2, 51);
				tempCanvas.drawText(parts2, 87, 750, pnt);

				pnt.setTextSize(27);
				pnt.setTypeface(fancyFont8);
				pnt.setColor(Color.rgb(245, 243, 196));
				tempCanvas.drawText(venueLine1, 220, 960, pnt);
				tempCanvas.drawText(venueLine2, 220, 1000, pnt);
				tempCanvas.drawText(venueLine3, 220, 1040, pnt);

				pnt.setTypeface(fancyFont6);
				pnt.setTextSize(30);
				pnt.setColor(Color.rgb(118, 28, 30));
				tempCanvas.drawText(familyLine, 100, 1160, pnt);

				pnt.setTextSize(25);
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 220, 1120, pnt);

				tempCanvas.drawBitmap(b2, 130, 305, null);
				tempCanvas.drawBitmap(b1, 370, 305, null);
			}
			if (cardNo.equals("3"))
			{
				pnt.setTypeface(fancyFont2);
				pnt.setTextSize(30);
				pnt.setColor(Color.rgb(227, 233, 64));
				tempCanvas.drawText(brideName, 170, 565, pnt);
				tempCanvas.drawText(groomName, 420, 565, pnt);

				pnt.setTypeface(fancyFont9);
				pnt.setTextSize(20);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 150, 635, pnt);
				tempCanvas.drawText(padLeft("&", 24), 150, 670, pnt);
				tempCanvas.drawText(brideMother, 160, 700, pnt);
				tempCanvas.drawText(groomFather, 420, 635, pnt);
				tempCanvas.drawText(padLeft("&", 24), 420, 670, pnt);
				tempCanvas.drawText(groomMother, 430, 700, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.WHITE);
				pnt.setTextSize(20);
				String parts2 = padLeft(weddingDate, 25);
				// 75 * 6 + 40 is 490, so date and time sit in a right-hand column while the venue
				// lines start at x 75 on the left.
				tempCanvas.drawText(parts2, 75 * 6 + 40, 970, pnt);
				parts2 = padLeft(ceremonyTime, 25);
				tempCanvas.drawText(parts2, 75 * 6 + 40, 1010, pnt);

				pnt.setTextSize(18);
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(venueLine1, 75, 950, pnt);
				tempCanvas.drawText(venueLine2, 75, 990, pnt);
				tempCanvas.drawText(venueLine3, 75, 1030, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setTextSize(27);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 150, 1140, pnt);

				pnt.setTypeface(fancyFont14);
				pnt.setTextSize(30);
				pnt.setColor(Color.rgb(231, 245, 72));
				// Layouts 3, 4 and 9 put spaces around the comma between the two numbers; the
				// other layouts do not.
				tempCanvas.drawText("PH: (" + contact1 + " , " + contact2 + ")", 200, 1190, pnt);

				tempCanvas.drawBitmap(b2, 230, 260, null);
				tempCanvas.drawBitmap(b1, 430, 260, null);
			}
			if (cardNo.equals("4"))
			{
				// Layout 4 sets the names in fancyFont10 at size 35 and places the photos higher
				// (y 205) than in layouts 1 to 3.
				pnt.setTypeface(fancyFont10);
				pnt.setColor(Color.WHITE);
				pnt.setTextSize(35);
				tempCanvas.drawText(brideName, 130, 580, pnt);
				tempCanvas.drawText(groomName, 480, 580, pnt);
				pnt.setTypeface(fancyFont3);
				pnt.setTextSize(30);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 50, 640, pnt);
				tempCanvas.drawText(padLeft("&", 24), 30, 680, pnt);
				tempCanvas.drawText(brideMother, 80, 710, pnt);
				tempCanvas.drawText(groomFather, 430, 640, pnt);
				tempCanvas.drawText(padLeft("&", 24), 400, 680, pnt);
				tempCanvas.drawText(groomMother, 460, 710, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(27);
				String parts2 = weddingDate + " " + ceremonyTime;
				parts2 = padLeft(parts2, 51);
				tempCanvas.drawText(parts2, 60, 870, pnt);

				pnt.setTextSize(22);
				pnt.setTypeface(fancyFont6);
				pnt.setColor(Color.BLACK);
				tempCanvas.drawText(venueLine1, 315, 1030, pnt);
				tempCanvas.drawText(venueLine2, 315, 1070, pnt);
				tempCanvas.drawText(venueLine3, 315, 1110, pnt);

				pnt.setTypeface(fancyFont11);
				pnt.setTextSize(30);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 150, 1250, pnt);

				pnt.setTextSize(28);
				tempCanvas.drawText("PH: (" + contact1 + " , " + contact2 + ")", 230, 1210, pnt);

				tempCanvas.drawBitmap(b2, 178, 205, null);
				tempCanvas.drawBitmap(b1, 440, 205, null);
			}
			if (cardNo.equals("5"))
			{
				pnt.setTypeface(fancyFont12);
				pnt.setColor(Color.rgb(238, 233, 91));
				pnt.setTextSize(33);
				tempCanvas.drawText(brideName, 90, 591, pnt);
				tempCanvas.drawText(groomName, 450, 591, pnt);

				pnt.setTypeface(fancyFont3);
				pnt.setTextSize(25);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 75, 650, pnt);
				tempCanvas.drawText(padLeft("&", 24), 80, 690, pnt);
				tempCanvas.drawText(brideMother, 100, 730, pnt);
				tempCanvas.drawText(groomFather, 440, 650, pnt);
				tempCanvas.drawText(padLeft("&", 24), 420, 690, pnt);
				tempCanvas.drawText(groomMother, 460, 730, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(28);
				String parts2 = weddingDate + " " + ceremonyTime;
				parts2 = padLeft(parts2, 51);
				tempCanvas.drawText(parts2, 60, 855, pnt);

				// Layout 5 draws the venue lines at size 40, 50 px apart, starting at x 160.
				pnt.setTextSize(40);
				pnt.setTypeface(fancyFont4);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(venueLine1, 160, 1050, pnt);
				tempCanvas.drawText(venueLine2, 160, 1100, pnt);
				tempCanvas.drawText(venueLine3, 160, 1150, pnt);

				pnt.setTypeface(fancyFont5);
				pnt.setTextSize(30);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 120, 1250, pnt);

				// Only the colour changes, so the phone reuses fancyFont5 at size 30 from the
				// family line.
				pnt.setColor(Color.rgb(250, 166, 33));
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 220, 1210, pnt);

				tempCanvas.drawBitmap(b2, 130, 225, null);
				tempCanvas.drawBitmap(b1, 495, 225, null);
			}
			if (cardNo.equals("6"))
			{
				// Layout 6 starts the names lower (y 770) because the photos sit at y 440. Date
				// and time on the left share baselines 990 and 1050 with the first two venue lines
				// on the right.
				pnt.setTypeface(fancyFont13);
				pnt.setColor(Color.rgb(229, 178, 93));
				pnt.setTextSize(30);
				tempCanvas.drawText(brideName, 100, 770, pnt);
				tempCanvas.drawText(groomName, 440, 770, pnt);

				pnt.setTypeface(fancyFont3);
				pnt.setTextSize(28);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 80, 830, pnt);
				tempCanvas.drawText(padLeft("&", 24), 60, 880, pnt);
				tempCanvas.drawText(brideMother, 100, 920, pnt);
				tempCanvas.drawText(groomFather, 430, 830, pnt);
				tempCanvas.drawText(padLeft("&", 24), 400, 880, pnt);
				tempCanvas.drawText(groomMother, 450, 920, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(25);
				String parts2 = padLeft(weddingDate, 25);
				tempCanvas.drawText(parts2, 80, 990, pnt);
				parts2 = padLeft(ceremonyTime, 25);
				tempCanvas.drawText(parts2, 80, 1050, pnt);

				pnt.setTextSize(26);
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				tempCanvas.drawText(venueLine1, 420, 990, pnt);
				tempCanvas.drawText(venueLine2, 420, 1050, pnt);
				tempCanvas.drawText(venueLine3, 420, 1110, pnt);

				pnt.setTypeface(fancyFont5);
				pnt.setTextSize(30);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 140, 1220, pnt);

				// With no paint change, the phone uses the family line's white fancyFont5 at 30
				// and is drawn at y 1170, above that line.
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 220, 1170, pnt);

				tempCanvas.drawBitmap(b2, 104, 440, null);
				tempCanvas.drawBitmap(b1, 506, 440, null);
			}
			if (cardNo.equals("7"))
			{
				// Layout 7 uses the largest names (40) and parent lines (33), with date and time
				// on the left and the venue on the right near y 1030 to 1130.
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(229, 178, 93));
				pnt.setTextSize(40);
				tempCanvas.drawText(brideName, 100, 650, pnt);
				tempCanvas.drawText(groomName, 450, 650, pnt);

				pnt.setTypeface(fancyFont14);
				pnt.setTextSize(33);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 70, 710, pnt);
				tempCanvas.drawText(padLeft("&", 24), 50, 750, pnt);
				tempCanvas.drawText(brideMother, 100, 790, pnt);
				tempCanvas.drawText(groomFather, 430, 710, pnt);
				tempCanvas.drawText(padLeft("&", 24), 430, 750, pnt);
				tempCanvas.drawText(groomMother, 470, 790, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(27);
				String parts2 = padLeft(weddingDate, 25);
				tempCanvas.drawText(parts2, 50, 1050, pnt);
				parts2 = padLeft(ceremonyTime, 25);
				tempCanvas.drawText(parts2, 50, 1100, pnt);

				pnt.setTextSize(28);
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(250, 166, 33));
				tempCanvas.drawText(venueLine1, 420, 1030, pnt);
				tempCanvas.drawText(venueLine2, 420, 1080, pnt);
				tempCanvas.drawText(venueLine3, 420, 1130, pnt);

				pnt.setTypeface(fancyFont15);
				pnt.setTextSize(35);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 120, 1230, pnt);

				pnt.setTextSize(28);
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 230, 1180, pnt);

				tempCanvas.drawBitmap(b2, 120, 240, null);
				tempCanvas.drawBitmap(b1, 500, 240, null);
			}
			// Layout 10 is tested before 9 and 8, but the order does not matter because cardNo
			// equals at most one value. The names go at the top (y 290) with the photos below them
			// at y 368.
			if (cardNo.equals("10"))
			{
				pnt.setTypeface(fancyFont16);
				pnt.setColor(Color.rgb(113, 17, 18));
				pnt.setTextSize(40);
				tempCanvas.drawText(brideName, 100, 290, pnt);
				tempCanvas.drawText(groomName, 410, 290, pnt);

				pnt.setTypeface(fancyFont17);
				pnt.setTextSize(25);
				pnt.setColor(Color.rgb(87, 21, 22));
				tempCanvas.drawText(brideFather, 80, 790, pnt);
				// The "&" lines use size 30 and the parent names size 25, so the size is switched
				// around each "&".
				pnt.setTextSize(30);
				tempCanvas.drawText(padLeft("&", 24), 40, 830, pnt);
				pnt.setTextSize(25);
				tempCanvas.drawText(brideMother, 100, 870, pnt);
				tempCanvas.drawText(groomFather, 410, 790, pnt);
				pnt.setTextSize(30);
				tempCanvas.drawText(padLeft("&", 24), 400, 830, pnt);
				pnt.setTextSize(25);
				tempCanvas.drawText(groomMother, 430, 870, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(154, 0, 120));
				pnt.setTextSize(25);
				String parts2 = padLeft(weddingDate, 25);
				tempCanvas.drawText(parts2, 70, 1000, pnt);
				parts2 = padLeft(ceremonyTime, 25);
				tempCanvas.drawText(parts2, 70, 1050, pnt);

				pnt.setTextSize(26);
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(154, 0, 120));
				tempCanvas.drawText(venueLine1, 410, 1000, pnt);
				tempCanvas.drawText(venueLine2, 410, 1050, pnt);
				tempCanvas.drawText(venueLine3, 410, 1100, pnt);

				pnt.setTypeface(fancyFont5);
				pnt.setTextSize(30);
				pnt.setColor(Color.rgb(87, 21, 22));
				// The phone is drawn before the family line here, and each draw uses the paint as
				// set just above it.
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 200, 1150, pnt);

				pnt.setTypeface(fancyFont5);
				pnt.setTextSize(28);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(familyLine, 140, 1260, pnt);

				tempCanvas.drawBitmap(b2, 125, 368, null);
				tempCanvas.drawBitmap(b1, 420, 368, null);
			}
			if (cardNo.equals("9"))
			{
				pnt.setTypeface(fancyFont12);
				pnt.setColor(Color.rgb(238, 233, 91));
				pnt.setTextSize(40);
				tempCanvas.drawText(brideName, 80, 700, pnt);
				tempCanvas.drawText(groomName, 450, 700, pnt);

				pnt.setTypeface(fancyFont3);
				pnt.setTextSize(30);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 60, 760, pnt);
				tempCanvas.drawText(padLeft("&", 24), 40, 800, pnt);
				tempCanvas.drawText(brideMother, 80, 840, pnt);
				tempCanvas.drawText(groomFather, 430, 760, pnt);
				tempCanvas.drawText(padLeft("&", 24), 400, 800, pnt);
				tempCanvas.drawText(groomMother, 470, 840, pnt);

				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(255, 224, 108));
				pnt.setTextSize(27);
				String parts2 = weddingDate + " " + ceremonyTime;
				parts2 = padLeft(parts2, 51);
				tempCanvas.drawText(parts2, 80, 920, pnt);

				// Layout 9 draws the phone in fancyFont18 before the venue lines. The venue lines
				// then switch back to fancyFont2 in a dark colour.
				pnt.setTypeface(fancyFont18);
				pnt.setTextSize(35);
				pnt.setColor(Color.rgb(255, 224, 108));
				tempCanvas.drawText("PH: (" + contact1 + " , " + contact2 + ")", 200, 1230, pnt);

				pnt.setTextSize(28);
				pnt.setTypeface(fancyFont2);
				pnt.setColor(Color.rgb(45, 17, 31));
				tempCanvas.drawText(venueLine1, 250, 1050, pnt);
				tempCanvas.drawText(venueLine2, 250, 1090, pnt);
				tempCanvas.drawText(venueLine3, 250, 1130, pnt);

				pnt.setTypeface(fancyFont18);
				pnt.setTextSize(35);
				pnt.setColor(Color.rgb(255, 255, 255));
				tempCanvas.drawText(familyLine, 120, 1270, pnt);

				tempCanvas.drawBitmap(b2, 180, 307, null);
				tempCanvas.drawBitmap(b1, 445, 307, null);
			}
			if (cardNo.equals("8"))
			{
				// Layout 8 puts date, time and venue at the top (y 230 to 330) and the names at y
				// 420. The photos sit at y 449 and the parents lower, at y 920 to 1020.
				pnt.setTypeface(fancyFont12);
				pnt.setColor(Color.rgb(229, 178, 93));
				pnt.setTextSize(40);
				tempCanvas.drawText(brideName, 60, 420, pnt);
				tempCanvas.drawText(groomName, 430, 420, pnt);

				pnt.setTypeface(fancyFont14);
				pnt.setTextSize(33);
				pnt.setColor(Color.WHITE);
				tempCanvas.drawText(brideFather, 50, 920, pnt);
				tempCanvas.drawText(padLeft("&", 24), 60, 970, pnt);
				tempCanvas.drawText(brideMother, 100, 1020, pnt);
				tempCanvas.drawText(groomFather, 430, 920, pnt);
				tempCanvas.drawText(padLeft("&", 24), 420, 970, pnt);
				tempCanvas.drawText(groomMother, 470, 1020, pnt);

				pnt.setTypeface(fancyFont14);
				pnt.setColor(Color.rgb(250, 166, 33));
				pnt.setTextSize(30);
				String parts2 = padLeft(weddingDate, 25);
				tempCanvas.drawText(parts2, 60, 250, pnt);
				parts2 = padLeft(ceremonyTime, 25);
				tempCanvas.drawText(parts2, 60, 300, pnt);

				pnt.setTextSize(30);
				pnt.setTypeface(fancyFont14);
				pnt.setColor(Color.rgb(250, 166, 33));
				tempCanvas.drawText(venueLine1, 430, 230, pnt);
				tempCanvas.drawText(venueLine2, 430, 280, pnt);
				tempCanvas.drawText(venueLine3, 430, 330, pnt);

				pnt.setTypeface(fancyFont14);
				pnt.setTextSize(35);
				pnt.setColor(Color.rgb(250, 166, 33));
				tempCanvas.drawText("PH: (" + contact1 + "," + contact2 + ")", 210, 1160, pnt);

				pnt.setColor(Color.WHITE);
				pnt.setTextSize(38);
				tempCanvas.drawText(familyLine, 110, 1220, pnt);

				tempCanvas.drawBitmap(b2, 99, 449, null);
				tempCanvas.drawBitmap(b1, 468, 449, null);
			}

			// Reached only if every step above succeeded. After a throw, topImage keeps what it
			// showed, though resultBitmap may already hold partial drawing.
			topImage.setImageBitmap(resultBitmap);

		}
		catch (Exception e)
		{
			// Reports through sendLog and Log but does not set errorMessage, unlike saveCard and
			// onCreate.
			StackTraceElement[] trace = e.getStackTrace();
			sendLog(trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
			Log.d("A014_MakeUserCard", trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
		}


		// Runs after a failure too. sourceBitmap may then be null or left from an earlier call,
		// because a failed parse or decode leaves it unchanged.
		return new BitmapDrawable(getResources(), sourceBitmap);

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b03_c03_activity_make_user_card);

		try
		{
			// All texts are read first. renderCard needs these fields plus outputFile, inputFile
			// and topImage, so it must come after them.
			Intent i = getIntent();


			brideName = i.getStringExtra("bride");
			// Names, venue lines and parent names each go through padLeft with their own argument
			// (15, 25, 24 or 20). The date and time are kept as given and padded inside
			// renderCard.
			brideName = padLeft(brideName, 15);
			groomName = i.getStringExtra("groom");
			groomName = padLeft(groomName, 15);

			venueLine1 = i.getStringExtra("venue1");
			venueLine1 = padLeft(venueLine1, 25);
			venueLine2 = i.getStringExtra("venue2");
			venueLine2 = padLeft(venueLine2, 25);
			venueLine3 = i.getStringExtra("venue3");
			venueLine3 = padLeft(venueLine3, 25);

			weddingDate = i.getStringExtra("date");

			ceremonyTime = i.getStringExtra("time");

			brideFather = i.getStringExtra("fathername");
			brideFather = padLeft(brideFather, 24);
			brideMother = i.getStringExtra("mothername");
			brideMother = padLeft(brideMother, 20);
			groomMother = i.getStringExtra("mothername1");
			groomMother = padLeft(groomMother, 20);
			groomFather = i.getStringExtra("fathername1");
			groomFather = padLeft(groomFather, 24);

			familyLine = i.getStringExtra("family");
			// A family extra of X becomes "Invite By: X Family" before padding, and a missing
			// extra gives "Invite By: null Family".
			familyLine = "Invite By: " + familyLine + " Family";
			familyLine = padLeft(familyLine, 39);

			groomImagePath = i.getStringExtra("GroomImage");
			brideImagePath = i.getStringExtra("BrideImage");

			// cardNo picks the drawing layout and cardDesign the background resource id; both go
			// to sendLog before drawing starts.
			cardNo = i.getStringExtra("Card_no");

			cardDesign = i.getStringExtra("card_design");
			contact1 = i.getStringExtra("contact1");
			contact2 = i.getStringExtra("contact2");
			sendLog(cardDesign + " : Design # " + cardNo + " : started creating.. ");

			// new File throws NullPointerException for a null path. A missing GroomImage or
			// BrideImage extra therefore jumps to the catch before topImage, renderCard and the
			// buttons are set up.
			outputFile = new File(groomImagePath);
			inputFile = new File(brideImagePath);

			// Must be found before renderCard, which puts the finished card into it.
			topImage = (ImageView) findViewById(R.id.imagview);

			// Drawing runs here during onCreate, and the drawable it returns is not used.
			renderCard();

			// Ids and variable names differ. The button with id fab saves, fabshare saves then
			// shares, fabedit goes back, and fabrate opens the store listing.
			fabAdd = (FloatingActionButton) findViewById(R.id.fab);
			fabEdit = (FloatingActionButton) findViewById(R.id.fabshare);
			fabSave = (FloatingActionButton) findViewById(R.id.fabedit);
			fabShare = (FloatingActionButton) findViewById(R.id.fabrate);
			fabAdd.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					saveCard();
				}
			});
			fabEdit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// saveCard must run first, because it points cacheFile at the new JPEG that
					// shareCard sends.
					saveCard();
					shareCard();
				}
			});
			fabSave.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					onBackPressed();
				}
			});
			// Only three buttons get this tint; fabShare keeps whatever tint the layout gives it.
			fabAdd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));
			fabEdit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));
			fabSave.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#993333")));
			fabShare.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Opens this app's store listing, found by its package id, through
					// ACTION_VIEW.
					Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=video.designerme.marriageinvite" ));
					startActivity(intent1);
				}
			});

		}
		catch (Exception e)
		{
			// A failure anywhere above leaves the rest of setup undone. The message goes to
			// errorMessage, sendLog and Log.
			StackTraceElement[] trace = e.getStackTrace();
			errorMessage = trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage();
			sendLog(trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
			Log.d("UserCardMake", trace[0].getFileName() + " Line:-" + trace[0].getLineNumber() + " Error:- " + e.getMessage());
		}
	}

	@Override
	public boolean onNavigateUp()
	{
		// Up navigation acts like back, and returning true marks the event as handled.
		onBackPressed();
		return true;
	}


}
