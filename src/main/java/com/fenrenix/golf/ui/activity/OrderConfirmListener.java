/*
 * Confirms a finished order: it stores the order's id in the shared preferences, opens
 * OrderActivity in its new-order mode and closes this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

class OrderConfirmListener implements View.OnClickListener {
    final OrderSuccessfulActivity activity;

    OrderConfirmListener(OrderSuccessfulActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the new order's id and opens the order list on it.
     */
    @Override
    public void onClick(View v) {
        // commit() writes synchronously, so the id is stored before OrderActivity starts.
        GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", activity.orderId).commit();
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("order", "success");
        intent.putExtra("flag", "newOrder");
        activity.startActivity(intent);
        activity.finish();
    }
}
