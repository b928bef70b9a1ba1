/*
 * Decodes bitmaps either from raw resources or from paths resolved by CacheUtils.openSource.
 * Results decoded from a path are kept in BitmapCache, keyed by the path string. Both path loaders
 * follow one flow: look up the cache, decode on a miss, then store the result. Exceptions are
 * logged and the current image value is returned.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	private static String TAG = "i";

	public static Bitmap decodeRaw(Context context, int rawResId) {
		BitmapFactory.Options options = null;
		options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return BitmapFactory.decodeStream(context.getResources()
				.openRawResource(rawResId), null, options);
	}

	public static Bitmap loadBitmap(String pathName, int reqWidth)
			throws IOException {
		// The key is pathName alone, so this method and loadSampledBitmap share cache entries.
		Bitmap image = com.fenrenix.golf.ui.util.BitmapCache.get(pathName);
		if (image == null) {
			InputStream in = null;
			try {
				BitmapFactory.Options options = null;

				options = new BitmapFactory.Options();
				image = BitmapFactory.decodeStream(in, null, options);
				ResourceUtils.closeQuietly(in);
				in = CacheUtils.openSource(pathName);
				options.inJustDecodeBounds = false;
				image = BitmapFactory.decodeStream(in, null, options);

				com.fenrenix.golf.ui.util.BitmapCache.put(pathName, image);
			} catch (Exception e) {
				// Failures are logged rather than thrown, so callers get whatever image holds at
				// that point, which may be null.
				Log.e(TAG, e.toString());
			} finally {
				ResourceUtils.closeQuietly(in);
			}
		}
		return image;
	}

	public static Bitmap loadSampledBitmap(String pathName, int reqWidth,
			boolean isLeiDa) throws IOException {
		Bitmap image = com.fenrenix.golf.ui.util.BitmapCache.get(pathName);
		if (image == null) {
			InputStream in = null;
			try {
				BitmapFactory.Options options = null;

				options = new BitmapFactory.Options();
				if (isLeiDa) {
					// A sample size of 4 keeps every fourth pixel in each direction, so a
					// 2000x1000 source decodes to 500x250, a sixteenth of the memory.
					options.inSampleSize = 4;
				}
				image = BitmapFactory.decodeStream(in, null, options);
				ResourceUtils.closeQuietly(in);
				in = CacheUtils.openSource(pathName);
				options.inJustDecodeBounds = false;
				image = BitmapFactory.decodeStream(in, null, options);

				com.fenrenix.golf.ui.util.BitmapCache.put(pathName, image);
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			} finally {
				ResourceUtils.closeQuietly(in);
			}
		}
		return image;
	}
}
