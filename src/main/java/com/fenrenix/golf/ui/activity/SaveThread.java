package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.UserRequest;

/**
 * Loads the member's player info for the edit form; the user goes to uiHandler as message 1001
 * (null when the request fails).
 */
class SaveThread extends Thread {
	final DatingGameEditPerInfoActivity activity;

	SaveThread(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UserRequest request = new UserRequest();
		request.execute();
		activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(1001, request.isSuccess() ? request.getUser() : null));
	}
}
