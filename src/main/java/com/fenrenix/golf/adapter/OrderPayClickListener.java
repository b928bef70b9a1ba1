/*
 * Chooses a tap's action from the button's current text, which OrderAdapter.getView set from
 * orderState. "Go pay" opens OrderPayActivity with the order. "Book again" starts a ReorderThread.
 * "Cancel order" posts code 3 with a CancelOrderThread and then starts it. Any other text does
 * nothing, so changing a label in getView changes what the tap does.
 */
package com.fenrenix.golf.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.ui.activity.OrderPayActivity;

import java.io.Serializable;

class OrderPayClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final OrderAdapter.OrderViewHolder holder;
    final int position;

    OrderPayClickListener(OrderAdapter adapter, OrderAdapter.OrderViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if ("去支付".equals(holder.payButton.getText().toString())) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires OrderInfo to implement Serializable, or it throws
            // ClassCastException.
            bundle.putSerializable("orderInfo", (Serializable) adapter.orders.get(position));
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else if ("再订一次".equals(holder.payButton.getText().toString())) {
            // The play time is the current time in whole seconds. For example, 12,345 ms becomes
            // 12.
            OrderAdapter.ReorderThread rt = adapter.new ReorderThread(adapter.orders.get(position).siteId, System.currentTimeMillis() / 1000, adapter.orders.get(position).city);
            rt.start();
        } else if ("取消订单".equals(holder.payButton.getText().toString())) {
            OrderAdapter.CancelOrderThread ct = adapter.new CancelOrderThread(adapter.orders.get(position).orderNum, position);
            Message msg = new Message();
            msg.what = 3;
            msg.obj = ct;
            // Posted before start so the handler receives code 3 before the thread's result.
            adapter.handler.sendMessage(msg);
            ct.start();
        }
    }
}
