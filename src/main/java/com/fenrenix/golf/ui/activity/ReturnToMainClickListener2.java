package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ReturnToMainClickListener2 implements View.OnClickListener {
	final OrderOtherSeckillHandler handler;

	ReturnToMainClickListener2(OrderOtherSeckillHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity, MainActivity.class);
		// Activities above an existing MainActivity are removed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
}
