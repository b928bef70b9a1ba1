/*
 * Back button handler for the invoice detail screen; a click finishes that activity and returns to
 * the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountInvoiceDetailBackListener implements View.OnClickListener {
	final AccountInvoiceDetailActivity activity;

	AccountInvoiceDetailBackListener(AccountInvoiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
