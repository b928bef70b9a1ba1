/*
 * Handles the release result: when msg.obj is Boolean true, the wait dialog is closed and the
 * activity finishes; when it is false, both stay open.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MemberShipReleaseHandler extends Handler {
	final MemberShipReleaseActivity activity;

	MemberShipReleaseHandler(MemberShipReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if(msg == null) {
			Toast.makeText(activity, "账号已过期，请重新登录。", Toast.LENGTH_SHORT).show();
		}
		if ((Boolean) msg.obj) {
			activity.dismissAsyncDialog();
			activity.finish();
		}
	}
}
