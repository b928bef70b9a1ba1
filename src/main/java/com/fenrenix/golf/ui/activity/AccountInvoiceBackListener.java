/*
 * Back button handler: a click finishes the invoice screen and returns to the screen below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountInvoiceBackListener implements View.OnClickListener {
	final AccountInvoiceActivity activity;

	AccountInvoiceBackListener(AccountInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
