/*
 * Finishes the withdrawal registration activity when the close view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawalsRegistCloseListener implements View.OnClickListener {

	WithdrawalsRegistActivity activity;

	WithdrawalsRegistCloseListener(WithdrawalsRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
