/*
 * Downloads a URL to a local path by fetching into a temporary cache file and then moving it into
 * place. download checks its arguments and calls fetchTo, which calls verifyFile; verifyFile
 * records the HTTP status in the public statusCode field, and download reads that field afterwards
 * to report a 404. Because statusCode is instance state, two downloads running at once on one
 * instance overwrite each other's status.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.util.CacheUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件下载类
 */
public class FileDownloader {
	private static final String TAG = "eb";
	public int statusCode = 0;

	public FileDownloader() {
	}

	/**
	 * Fetches url into target and keeps the HTTP status in statusCode; true when the file is
	 * stored.
	 */
	private Boolean verifyFile(String url, String target) {
		try {
			statusCode = new HttpUtil().get(url, new File(target), null);
		} catch (IOException e) {
			Log.e(TAG, "download failed: " + url, e);
			return false;
		}
		return statusCode == 200;
	}

	/**
	 * Returns "" for a null or empty URL, null when the fetch or the move fails, and otherwise the
	 * target path.
	 */
	private String fetchTo(String downloadUrl, boolean allow404, String target) {
		if (downloadUrl == null || downloadUrl.length() == 0) {
			Log.d(TAG, "download target:" + downloadUrl);
			return "";
		}
		String temp = CacheUtils.createTempPath();
		if (!verifyFile(downloadUrl, temp)) {
			return null;
		}
		// The file is fetched into the cache first and moved to target once complete.
		File tempFile = new File(temp);
		File targetFile = new File(target);
		try {
			// renameTo can fail, for example across file systems, so the fallback copies the bytes
			// in 8 KB chunks and then deletes the temp file.
			if (!tempFile.renameTo(targetFile)) {
				InputStream in = new FileInputStream(tempFile);
				OutputStream out = new FileOutputStream(targetFile);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				tempFile.delete();
			}
		} catch (IOException e) {
			Log.e(TAG, "download not stored: " + target, e);
			return null;
		}
		return target;
	}

	public String download(String downloadUrl, String savePath, boolean allow404) throws Exception {

		// A whitespace-only URL or path counts as invalid here and returns "" without touching the
		// network.
		if (downloadUrl == null || downloadUrl.trim().length() == 0 || savePath == null || savePath.trim().length() == 0) {
			Log.d(TAG, "download url is invalid!");
			return "";
		}

		String tempfile = fetchTo(downloadUrl, allow404, savePath);

		// "N" marks a 404 the caller did not allow; with allow404 true the caller gets fetchTo's
		// result, which is null, since verifyFile only accepts status 200.
		if (statusCode == 404 && !allow404)
			return "N";
		else
			return tempfile;
	}

}
