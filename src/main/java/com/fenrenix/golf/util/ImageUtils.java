/*
 * Converts a content Uri to a file path through MediaStore and encodes a bitmap as Base64 PNG
 * text.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImageUtils {
	
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection,
				null, null, null);
		if (cursor != null) {
			try {
				// A path is returned only for exactly one row; zero or several rows close the
				// cursor and yield null.
				if (cursor.getCount() == 1 && cursor.moveToFirst()) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					return cursor.getString(column_index);
				}
			} finally {
				cursor.close();
			}
			return null;
		} else {
			// A null cursor, unlike an empty one, is reported as an exception.
			throw new IllegalArgumentException("Query on " + uri
					+ " returns null result.");
		}
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			FileOutputStream foutputStream = new FileOutputStream(new File(
					Environment.getExternalStorageDirectory(), "temp.jpg"));
			// A PNG copy is also written to "temp.jpg" at the external storage root; a failure to
			// open that file is printed and encoding continues.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, foutputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		byte[] bitmapBytes = baos.toByteArray();
		// PNG ignores the quality value, and Base64.DEFAULT breaks the output into lines of 76
		// characters.
		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}
}
