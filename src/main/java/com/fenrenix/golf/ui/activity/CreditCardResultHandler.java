package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 10001 brings the member's bank card after an unbind, 10002 the linked card; both are shown.
 */
class CreditCardResultHandler extends Handler {
	final AccountCreditCardActivity activity;

	CreditCardResultHandler(AccountCreditCardActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
		case 10002:
			activity.dismissThreadDialog();
			activity.cardInfo = (HashMap<String, String>) msg.obj;
			activity.loaded = true;
			activity.showCardInfo(activity.cardInfo);
			break;
		default:
			break;
		}
	}
}
