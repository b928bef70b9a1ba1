/*
 * Opens the order detail screen for a tapped order, passing that order serialized under the key
 * "orderInfo".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 我的 - 订单点击事件
 *
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderActivity activity;

    OrderItemClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(activity, BookSiteOrderDetailActivity.class);

            Bundle bundle = new Bundle();
            // The list position is shifted down by one before indexing orders, so a tap at
            // position 1 opens orders.get(0).
            bundle.putSerializable("orderInfo",(Serializable) activity.orders.get(position-1)); 
            intent.putExtras(bundle);

            activity.startActivity(intent);
    }
}
