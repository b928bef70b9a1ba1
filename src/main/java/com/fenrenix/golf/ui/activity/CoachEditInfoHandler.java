/*
 * Main-thread handler for CoachEditInfoActivity that shows the activity's managed dialog with id 1
 * when message code 0 arrives; all other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class CoachEditInfoHandler extends Handler {
	final CoachEditInfoActivity activity;

	CoachEditInfoHandler(final CoachEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.showDialog(1);
		}
	}
}
