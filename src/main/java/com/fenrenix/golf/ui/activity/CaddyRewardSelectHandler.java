/*
 * Handles message 10008 by closing the activity's wait dialog and opening
 * CaddyRewardCollectActivity with the string payload; every other message code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class CaddyRewardSelectHandler extends Handler {
	final CaddyRewardSelectActivity activity;

	CaddyRewardSelectHandler(CaddyRewardSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 10008:
			activity.dismissAsyncDialog();

			// The payload is kept on the activity and also passed on under "caddy2DInfo".
			activity.userId = (String) message.obj;

			Intent intent = new Intent(activity,
					CaddyRewardCollectActivity.class);
			intent.putExtra("caddy2DInfo", activity.userId);
			activity.startActivity(intent);

			break;
		default:
			break;
		}
	}
}
