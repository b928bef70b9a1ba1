package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 1002 follows a finished save and closes the edit screen.
 */
class TaskHandler extends Handler {
	final DatingGameEditPerInfoActivity activity;

	TaskHandler(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1002) {
			activity.closeActivity();
		}
	}
}
