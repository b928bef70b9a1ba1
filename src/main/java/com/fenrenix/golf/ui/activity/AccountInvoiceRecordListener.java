/*
 * A click calls the activity's openInvoiceRecord, which the invoice handler also calls after a
 * successful submit.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountInvoiceRecordListener implements View.OnClickListener {
	final AccountInvoiceActivity activity;

	AccountInvoiceRecordListener(AccountInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openInvoiceRecord();
	}
}
