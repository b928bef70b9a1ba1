package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The back button simply closes the order confirmation screen.
 */
class OrderBackClickListener2 implements View.OnClickListener {
	final ConfirmationOrderActivity activity;
	
	OrderBackClickListener2(ConfirmationOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
