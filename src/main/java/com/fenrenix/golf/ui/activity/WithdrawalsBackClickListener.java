/*
 * Finishes the withdrawals activity, reached through the handler it holds, when the back view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawalsBackClickListener implements View.OnClickListener {

	final WithdrawalsHandler holder;
	WithdrawalsBackClickListener(WithdrawalsHandler holder)
	{
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		holder.activity.finish();
	}
}
