package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 10001 arrives only when the card was linked: the result text is shown and the screen closes.
 * 10002 arrives when the link failed: the error text is shown and the screen stays.
 */
class ConnectCreditCardHandler extends Handler {
	final AccountConnectCreditCardActivity activity;

	ConnectCreditCardHandler(AccountConnectCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10001) {
			activity.dismissThreadDialog();
			if (msg.obj != null) {
				Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			}
			activity.finish();
		} else if (msg.what == 10002) {
			activity.dismissThreadDialog();
			Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
		}
	}
}
