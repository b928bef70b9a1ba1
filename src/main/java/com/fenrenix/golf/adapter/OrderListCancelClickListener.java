package com.fenrenix.golf.adapter;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.OrderInfo;

/**
 * Cancels the row's order on OrderListAdapter on a background thread.
 */
class OrderListCancelClickListener implements View.OnClickListener {

    final OrderListAdapter.ItemHolder owner;
    final int position;

    OrderListCancelClickListener(OrderListAdapter.ItemHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderInfo info = owner.outer.orders.get(position);
        OrderListAdapter.CancelOrderThread at = owner.outer.new CancelOrderThread(info.orderNum, position);
        // Message 3, carrying the thread, reaches resultHandler before start(), ahead of any
        // result.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = at;
        owner.outer.resultHandler.sendMessage(msg);
        at.start();
    }
}
