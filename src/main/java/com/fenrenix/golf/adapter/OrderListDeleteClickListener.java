/*
 * Follows the same pattern as the cancel listener, but builds an UnsubscribeRequestThread. It
 * posts code 3 carrying the thread to OrderAdapter2's resultHandler, then starts the thread. The
 * order number is read from the adapter's list at click time.
 */
package com.fenrenix.golf.adapter;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.OrderInfo;

/**
 * Deletes the order on OrderAdapter2 through the item holder's outer reference, on a background
 * thread.
 */
class OrderListDeleteClickListener implements View.OnClickListener {

    final OrderAdapter2.ButtonClickListener owner;
    final int position;

    OrderListDeleteClickListener(OrderAdapter2.ButtonClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderInfo info = owner.outer.orders.get(position);
        OrderAdapter2.UnsubscribeRequestThread at = owner.outer.new UnsubscribeRequestThread(info.orderNum, position);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = at;
        owner.outer.resultHandler.sendMessage(msg);
        at.start();
    }
}
