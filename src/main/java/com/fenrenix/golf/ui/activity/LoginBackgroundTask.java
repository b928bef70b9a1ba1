/*
 * Requests an SMS verification code for LoginActivity.phoneNumber and records the send time. It
 * then hands the follow-up VerifyCodeSentRunnable to the activity's UI thread.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.request.PhoneLoginRequest;

class LoginBackgroundTask implements Runnable {
	final LoginActivity activity;

	LoginBackgroundTask(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new PhoneLoginRequest(LoginActivity.phoneNumber, 2)
				.execute();
		GolfHousekeeper.recordSmsTime();
		activity.runOnUiThread(new VerifyCodeSentRunnable(
				LoginBackgroundTask.this));
	}
}
