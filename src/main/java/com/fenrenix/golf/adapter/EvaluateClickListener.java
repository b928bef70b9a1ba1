/*
 * Click listener bound to an OrderAdapter2.ButtonClickListener holder whose onClick deliberately
 * ignores clicks.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
	final OrderAdapter2.ButtonClickListener holder;

	EvaluateClickListener(OrderAdapter2.ButtonClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 不做处理
	}
}
