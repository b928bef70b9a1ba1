/*
 * Click listener that does nothing when clicked, so the view it is set on consumes clicks without
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderPayNoOpListener implements View.OnClickListener {
	final OrderPayActivity activity;

	OrderPayNoOpListener(OrderPayActivity orderpayactivity) {
		activity = orderpayactivity;
	}

	@Override
	public void onClick(View view) {
	}
}
