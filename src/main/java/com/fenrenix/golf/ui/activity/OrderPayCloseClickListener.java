/*
 * Finishes OrderPayActivity when the attached view is clicked, returning to the previous screen on
 * the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderPayCloseClickListener implements View.OnClickListener {

	final OrderPayActivity activity;
	
	OrderPayCloseClickListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
