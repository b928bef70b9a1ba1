/*
 * Resolves image paths to input streams and manages the app's temporary and external storage
 * locations, whose names are built from GolfHousekeeper.appIdentify.
 */
package com.fenrenix.golf.util;

import android.os.Environment;

import com.fenrenix.golf.GolfHousekeeper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CacheUtils {

	public static InputStream openSource(String pathName) throws IOException {
		// The prefix is 15 characters long, so "/android_asset/img/a.png" opens asset "img/a.png";
		// any other string is treated as a file path.
		if (pathName.startsWith("/android_asset/")) {
			return GolfHousekeeper.appContext.getAssets().open(
					pathName.substring(15));
		} else {
			return FileHelper.openInputStream(new File(pathName));
		}
	}

	public static void clearCache() {
		try {
			// Only the contents are removed and the directories stay; the exists checks keep
			// cleanDirectory from throwing for a missing directory.
			if (new File(GolfHousekeeper.appContext.getCacheDir() + "/")
					.exists()) {
				FileHelper.cleanDirectory(new File(GolfHousekeeper.appContext
						.getCacheDir() + "/"));
			}

			String basePath = Environment.getExternalStorageDirectory()
					.getPath(); 
			if (new File( basePath+ "/."
					+ GolfHousekeeper.appIdentify
					+ "/Content/").exists()) {
				FileHelper.cleanDirectory(new File(basePath + "/."
						+ GolfHousekeeper.appIdentify
						+ "/Content/"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String createTempPath() {
		// Uniqueness rests on the millisecond clock, so two calls within one millisecond get the
		// same path.
		return GolfHousekeeper.appContext.getCacheDir()
				+ "/"
				+ GolfHousekeeper.appIdentify
				+ "-"
				+ System.currentTimeMillis();
	}

	public static String getExternalDirPath() {
		return Environment.getExternalStorageDirectory() + "/" + "."
				+ GolfHousekeeper.appIdentify;
	}
}
