package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 10001 arrives only after the invoice was submitted; it opens the invoice records.
 */
class AccountInvoiceHandler extends Handler {
	final AccountInvoiceActivity activity;

	AccountInvoiceHandler(AccountInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10001) {
			activity.dismissThreadDialog();
			Toast.makeText(activity, "发票申请已提交", Toast.LENGTH_SHORT).show();
			activity.openInvoiceRecord();
		}
	}
}
