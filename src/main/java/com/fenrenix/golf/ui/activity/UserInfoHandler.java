/*
 * Applies the results of the load threads to DatingGamePerInfoActivity on the thread whose looper
 * the handler was created on.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.User;

/**
 * 1001 shows the loaded own info, 1002 the downloaded head image, 1003 a failed load.
 */
class UserInfoHandler extends Handler {
	final DatingGamePerInfoActivity activity;

	UserInfoHandler(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.dismissAsyncDialog();
			activity.user = (User) msg.obj;
			activity.showFullUserInfo();
			break;
		// Only 1001 and 1003 close the loading dialog; 1002 leaves it as it is.
		case 1002:
			activity.showAvatarBitmap();
			break;
		case 1003:
			activity.dismissAsyncDialog();
			break;
		}
	}
}
