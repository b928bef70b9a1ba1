/*
 * Deletes an order when its row's delete button is tapped. First it passes the DeleteOrderThread
 * to the handler under code 3, and only then starts the thread. Because message 3 is queued before
 * the thread can post its result, the handler sees it first.
 */
package com.fenrenix.golf.adapter;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.OrderInfo;

class OrderDeleteClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final int position;

    OrderDeleteClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is resolved against the adapter's list at click time, not when the row was
        // bound.
        OrderInfo info = adapter.orders.get(position);
        OrderAdapter.DeleteOrderThread at = adapter.new DeleteOrderThread(info.orderNum, position);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = at;
        adapter.handler.sendMessage(msg);
        at.start();
    }
}
