/*
 * Back button handler for the invoice record list; a click finishes that activity and closes the
 * list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountInvoiceRecordBackListener implements View.OnClickListener {
	final AccountInvoiceRecordActivity activity;

	AccountInvoiceRecordBackListener(AccountInvoiceRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
