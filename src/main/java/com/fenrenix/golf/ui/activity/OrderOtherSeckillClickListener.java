/*
 * A tap asks OrderOtherSeckillActivity to reload its goods through reloadGoods. The listener keeps
 * no state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOtherSeckillClickListener implements View.OnClickListener{

	final OrderOtherSeckillActivity activity;
	
	OrderOtherSeckillClickListener(OrderOtherSeckillActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.reloadGoods();
	}

}
