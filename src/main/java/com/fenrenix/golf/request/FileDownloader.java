package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.util.CacheUtils;

/**
 * 文件下载类
 */
public class FileDownloader {
	private static final String TAG = "eb";
	public int statusCode = 0;

	public FileDownloader() {
	}

	private Boolean verifyFile(String url, String target) {
		new HttpUtil();
		throw null;
	}

	private String fetchTo(String downloadUrl, boolean allow404, String target) {
		// An empty URL returns "" before any verification step.
		if (downloadUrl == null || downloadUrl.length() == 0) {
			Log.d(TAG, "download target:" + downloadUrl);
			return "";
		}
		verifyFile(downloadUrl, CacheUtils.createTempPath());

		throw null;
	}

	public String download(String downloadUrl, String savePath, boolean allow404) throws Exception {

		// A blank URL or save path returns "" at once.
		if (downloadUrl == null || downloadUrl.trim().length() == 0 || savePath == null || savePath.trim().length() == 0) {
			Log.d(TAG, "download url is invalid!");
			return "";
		}

		String tempfile = fetchTo(downloadUrl, allow404, savePath);

		// statusCode is public and starts at 0. A 404 returns "N" only when allow404 is false.
		// Otherwise the fetched result is returned.
		if (statusCode == 404 && !allow404)
			return "N";
		else
			return tempfile;
	}

}
