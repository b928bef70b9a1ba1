package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Ends the member center's loading; a failed load shows the request's error text (obj).
 */
class CenterHandler extends Handler {
	final MemberCenterActivity activity;

	CenterHandler(MemberCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoading();
		if (msg.obj != null) {
			Toast.makeText(activity, (Integer) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
