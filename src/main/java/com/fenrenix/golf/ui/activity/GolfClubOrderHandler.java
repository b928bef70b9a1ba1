/*
 * Handler of the booking confirmation: every message first dismisses the async dialog, and
 * messages other than 1 go to the activity's handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * ShareThread's text (1) becomes the confirmation's share text.
 */
class GolfClubOrderHandler extends Handler {
	final GolfClubListOrderActivity activity;

	GolfClubOrderHandler(GolfClubListOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		if (msg.what == 1) {
			// Cast to String; the share buttons read shareText at click time, so they send
			// whatever it holds until this arrives.
			activity.shareText = (String) msg.obj;
		} else {
			activity.handleMessage2(activity, msg);
		}
	}
}
