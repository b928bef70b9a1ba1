/*
 * Click handler for a goods row that takes the goods at its stored position from the outer
 * adapter's list and starts a PayStatusThread for that goods number.
 */
package com.fenrenix.golf.adapter;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.Goods;

class BuyGoodsClickListener implements View.OnClickListener {
	final ShoppingOrderAdapter.OrderClickListener holder;
	final int position;

	BuyGoodsClickListener(ShoppingOrderAdapter.OrderClickListener holder,
			int i) {
		this.holder = holder;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		// 商品
		Goods goods = holder.outer.goodsList.get(position);
		// 开启线程
		Thread thread = holder.outer.new PayStatusThread(goods.goodsNum, position);
		// The thread is posted to messageHandler as message 3 before it starts, so the handler
		// holds a reference to it.
		Message msg = new Message();
		msg.what = 3;
		msg.obj = thread;
		holder.outer.messageHandler.sendMessage(msg);
		thread.start();
	}
}
