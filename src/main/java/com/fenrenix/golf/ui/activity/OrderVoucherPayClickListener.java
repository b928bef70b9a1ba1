/*
 * Keeps a reference to the voucher payment activity, but onClick does nothing, so clicks are
 * ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderVoucherPayClickListener implements View.OnClickListener {

	OrderVoucherPayActivity activity;

	OrderVoucherPayClickListener(OrderVoucherPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
