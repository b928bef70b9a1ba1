/*
 * Click listener that validates the entered withdrawal amount, stores it on the withdrawal
 * request, and submits it on a worker thread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

class WithdrawalsSubmitListener implements View.OnClickListener {
	final WithdrawalsActivity activity;

	WithdrawalsSubmitListener(WithdrawalsActivity withdrawalsactivity) {
		activity = withdrawalsactivity;
	}

	@Override
	public void onClick(View v) {
		// Blank or whitespace-only input shows a prompt and stops.
		if (TextUtils.isEmpty(activity.moneyInput.getText().toString().trim())) {
			Toast.makeText(activity, "请输入提现金额", Toast.LENGTH_LONG).show();
			return;
		}

		// Exactly "0" is ignored silently; forms such as "0.0" or "00" pass this check.
		if ("0".equals(activity.moneyInput.getText().toString().trim())) {
			return;
		}

		// The trimmed text is stored as entered and is not parsed as a number here.
		activity.withdrawals.setMoney(activity.moneyInput.getText().toString().trim());
		Thread thread = activity.new SubmitWithdrawalThread();
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
