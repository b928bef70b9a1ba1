package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * 银行卡解绑: asks the server for the member's bank card list again.
 */
class UnbindClickListener implements View.OnClickListener {
	final AccountCreditCardActivity activity;

	UnbindClickListener(AccountCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Thread thread = activity.new LoadBankListThread();
		activity.showWaitingDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
