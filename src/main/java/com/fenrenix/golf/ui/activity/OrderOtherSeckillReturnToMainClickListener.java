/*
 * Returns from the handler's activity to MainActivity and closes that activity; the handler is
 * used only to reach it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderOtherSeckillReturnToMainClickListener implements View.OnClickListener {
	final OrderOtherSeckillHandler handler;

	OrderOtherSeckillReturnToMainClickListener(OrderOtherSeckillHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// Activities above an existing MainActivity are removed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		// finish() still runs for the case where no MainActivity existed to clear down to.
		handler.activity.finish();
	}
}
