/*
 * Handler for SplashActivity that stores the Float sent with message code 100 in the activity's
 * offset field; all other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100:
				activity.offset = (Float) msg.obj;

				break;

			default:
				break;
		}

	}
}
