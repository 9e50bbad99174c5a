/*
 * Serves a single file for any URI: the temporary photo named frame_photo.TEMP_PHOTO_FILE_NAME in
 * this app's files directory. openFile opens it read-only for mode "r". Any other mode opens it
 * read-write, creating it if needed and truncating it, so every writer starts from an empty file.
 * Query and insert return null, delete and update return 0, and getType always reports JPEG.
 */
package photo.perfecttfghjd;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera write frame_photo's temp file when it lives in this app's private files
 * directory (external storage not mounted): CONTENT_URI opens that file for reading and writing.
 */
public class ContentProvider_Internal extends ContentProvider {
	public static final Uri CONTENT_URI = Uri.parse("content://photo.perfecttfghjd.internal/");

	@Override
	public boolean onCreate() {
		// Returning true reports that the provider loaded; it holds no state to set up.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The uri argument is not read, so every URI under this authority opens the same file.
		File file = new File(getContext().getFilesDir(), frame_photo.TEMP_PHOTO_FILE_NAME);
		// For example, "w" and "rw" both get MODE_READ_WRITE plus create and truncate; only the
		// exact string "r" is read-only.
		int flags = "r".equals(mode) ? ParcelFileDescriptor.MODE_READ_ONLY
				: ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
						| ParcelFileDescriptor.MODE_TRUNCATE;
		return ParcelFileDescriptor.open(file, flags);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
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
