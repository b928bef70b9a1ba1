/*
 * Closes the order category screen by calling finish() on the activity when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderCategoryCloseClickListener implements View.OnClickListener {
    final OrderCategoryActivity activity;

    OrderCategoryCloseClickListener(OrderCategoryActivity orderCategoryActivity) {
        this.activity = orderCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
