/*
 * Runnable that sends the given friend remark request by calling its execute method on whichever
 * thread runs it.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.FriendsRemarkRequest;

class RemarkNameRunnable implements Runnable {
	final CircuseeSettingRemarkNameActivity activity;
	final FriendsRemarkRequest               remarkUpdater;

	RemarkNameRunnable(CircuseeSettingRemarkNameActivity activity, FriendsRemarkRequest remarkUpdater) {
		this.activity = activity;
		this.remarkUpdater = remarkUpdater;
	}

	@Override
	public void run() {
		remarkUpdater.execute();
	}
}
