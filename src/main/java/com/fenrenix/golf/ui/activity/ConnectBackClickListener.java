/*
 * Finishes the AccountConnectCreditCardActivity it was built with on any click, setting no result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConnectBackClickListener implements View.OnClickListener {
	final AccountConnectCreditCardActivity activity;

	ConnectBackClickListener(AccountConnectCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
