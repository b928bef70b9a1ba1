package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.fenrenix.golf.entity.UpdateInfo;
import com.fenrenix.golf.request.HttpUtil;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the update file that UpdateInfo names and opens it in the package installer. The
 * percentage done goes to the screen's handler as message 10006 (arg1), whose case shows it in
 * the update dialog's progress bar.
 */
class UpdateDownloadThread extends Thread implements HttpUtil.ProgressListener {

	final Activity activity;
	final Handler handler;
	final UpdateInfo info;

	UpdateDownloadThread(Activity activity, Handler handler, UpdateInfo info) {
		this.activity = activity;
		this.handler = handler;
		this.info = info;
	}

	@Override
	public void onProgress(int percent) {
		handler.obtainMessage(10006, percent, 0).sendToTarget();
	}

	@Override
	public void run() {
		File file = new File(activity.getExternalFilesDir(null), "update.apk");
		try {
			int status = new HttpUtil().get(info.getDownload_url(), file, this);
			if (status != 200) {
				Log.e("UpdateDownloadThread", "update download failed: HTTP " + status);
				return;
			}
		} catch (IOException e) {
			Log.e("UpdateDownloadThread", "update download failed", e);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
