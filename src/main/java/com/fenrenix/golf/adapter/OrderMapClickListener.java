/*
 * Opens BookSiteMapActivity for the tapped row and passes that order's number as the
 * "order_number" extra. Both the starting context and the order come from the adapter's fields
 * when the click happens.
 */
package com.fenrenix.golf.adapter;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.ui.activity.BookSiteMapActivity;

class OrderMapClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final int position;

    OrderMapClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, BookSiteMapActivity.class);
        intent.putExtra("order_number", adapter.orders.get(position).orderNum);
        adapter.context.startActivity(intent);
    }
}
