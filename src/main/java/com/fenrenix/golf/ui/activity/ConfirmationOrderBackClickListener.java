/*
 * Click listener that finishes the order confirmation activity, so the attached back view closes
 * that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmationOrderBackClickListener implements View.OnClickListener {
	final ConfirmationOrderActivity activity;
	
	ConfirmationOrderBackClickListener(ConfirmationOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
