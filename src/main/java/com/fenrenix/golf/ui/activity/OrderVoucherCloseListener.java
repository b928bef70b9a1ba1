/*
 * Closes the voucher payment screen when the view is clicked, by finishing
 * OrderVoucherPayActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderVoucherCloseListener implements View.OnClickListener {

    final OrderVoucherPayActivity activity;

    OrderVoucherCloseListener(OrderVoucherPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
