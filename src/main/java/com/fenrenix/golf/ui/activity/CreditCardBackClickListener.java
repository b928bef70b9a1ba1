/*
 * Finishes the AccountCreditCardActivity it was built with on any click, setting no result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CreditCardBackClickListener implements View.OnClickListener {
	final AccountCreditCardActivity activity;

	CreditCardBackClickListener(AccountCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
