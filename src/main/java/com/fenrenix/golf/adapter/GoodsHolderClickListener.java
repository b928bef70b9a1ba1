/*
 * Click listener bound to a ShoppingOrderAdapter.OrderClickListener holder whose onClick does
 * nothing.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class GoodsHolderClickListener implements View.OnClickListener {
	final ShoppingOrderAdapter.OrderClickListener holder;

	GoodsHolderClickListener(ShoppingOrderAdapter.OrderClickListener holder) {
		this.holder = holder;	
	}

	@Override
	public void onClick(View v) {
		// 不做处理
	}
}
