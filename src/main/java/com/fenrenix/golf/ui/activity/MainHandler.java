/*
 * Receives the loaded player info for the edit screen on its handler; every other message code is
 * ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.User;

/**
 * 1001 fills the form with the loaded player info.
 */
class MainHandler extends Handler {
	final DatingGameEditPerInfoActivity activity;

	MainHandler(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			if (msg.obj != null) {
				activity.user = (User) msg.obj;
			}
			// fillForm gets msg.obj even when it is null, while user keeps its previous value in
			// that case.
			activity.fillForm((User) msg.obj);
		}
	}
}
