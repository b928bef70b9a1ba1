/*
 * Runs MemberInfoRequest off the main thread, then posts message 1 to the activity's handler. The
 * obj field stays null on success and carries the request's error message id on failure.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.request.MemberInfoRequest;

/**
 * Refreshes the stored member record for the member center.
 */
class CenterLoadThread extends Thread {
	final MemberCenterActivity activity;

	CenterLoadThread(MemberCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MemberInfoRequest request = new MemberInfoRequest();
		request.execute();
		Message msg = activity.handler.obtainMessage(1);
		if (!request.isSuccess()) {
			msg.obj = request.getErrorMessageId();
		}
		activity.handler.sendMessage(msg);
	}
}
