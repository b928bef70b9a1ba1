/*
 * Worker thread that downloads the icon into the external cache folder under its URL file name,
 * decodes it into the activity's avatarBitmap, and then signals the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.BitmapFactory;

import com.fenrenix.golf.request.FileDownloader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.UrlUtils;

/**
 * Downloads the player's head image; once it is decoded the screen shows it (message 1002).
 */
class AvatarLoadThread extends Thread {
	final DatingGamePerInfoActivity activity;
	final String icon;

	AvatarLoadThread(DatingGamePerInfoActivity activity, String icon) {
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void run() {
		try {
			String path = new FileDownloader().download(icon,
					CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/" + UrlUtils.getFileName(icon), false);
			activity.avatarBitmap = BitmapFactory.decodeFile(path);
		} catch (Exception e) {
			// Any exception, during download or decoding, leaves avatarBitmap null.
			activity.avatarBitmap = null;
		}
		// A null bitmap sends no message, so the handler is told nothing about a failed load.
		if (activity.avatarBitmap != null) {
			activity.handler.sendEmptyMessage(1002);
		}
	}
}
