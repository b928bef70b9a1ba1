package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel button of the cancel-order dialog: does nothing.
 */
class DismissCancelOrderClickListener implements View.OnClickListener {

	final OrderOrCoachBlacklistClickListener host;

	DismissCancelOrderClickListener(OrderOrCoachBlacklistClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
	}

}
