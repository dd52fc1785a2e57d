package app.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Hands a saved card or video to the viewer or share target as a content Uri, which that app opens
 * read only through the grant its intent carries. Only files on external storage are served.
 */
public class SavedFileProvider extends ContentProvider {

    /**
     * The content Uri of a file, e.g. content://video.designerme.marriageinvite.files/sdcard/MarriageVideoMaker/mycard/1.jpg.
     */
    public static Uri uriFor(Context context, File file) {
        // openFile turns the Uri path straight back into a File, so the absolute path is put in
        // unchanged as the Uri path.
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".files").path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up, so creation always succeeds.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // This is the absolute path uriFor put in. The check below is what limits it.
        File file = new File(uri.getPath());
        try {
            // A path that leads out of external storage, through ".." or a link, is refused.
            if (!file.getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) {
                throw new FileNotFoundException("Not on external storage: " + uri);
            }
        } catch (IOException e) {
            // A path that cannot be resolved is reported as not found, the only checked exception
            // openFile may throw.
            throw new FileNotFoundException(e.getMessage());
        }
        // The file is always opened read only, whatever mode the caller asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the file extension alone, and is null when the extension is missing
        // or unknown.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only openFile and getType serve content; every other operation does nothing.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
