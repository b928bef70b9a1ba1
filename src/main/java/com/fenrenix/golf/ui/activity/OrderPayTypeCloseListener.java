/*
 * Closes the payment type screen by finishing the owning activity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderPayTypeCloseListener implements View.OnClickListener {

    final OrderPayTypeActivity activity;

    OrderPayTypeCloseListener(OrderPayTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
