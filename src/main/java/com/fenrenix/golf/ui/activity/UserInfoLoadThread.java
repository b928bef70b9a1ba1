package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.UserRequest;

/**
 * Loads the member's own player info; on success the user goes to the screen as message 1001.
 */
class UserInfoLoadThread extends Thread {
	final DatingGamePerInfoActivity activity;

	UserInfoLoadThread(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UserRequest request = new UserRequest();
		request.execute();
		if (request.isSuccess()) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001, request.getUser()));
		} else {
			activity.handler.sendEmptyMessage(1003);
		}
	}
}
