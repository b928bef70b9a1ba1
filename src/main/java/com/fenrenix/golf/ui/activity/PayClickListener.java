/*
 * Action button of the booking order detail screen, where the button label picks the action. "去支付"
 * opens OrderPayActivity with the orderInfo in a bundle, "再订一次" starts a RebookThread, and "取消订单"
 * starts a CancelOrderThread. Any other label does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PayClickListener implements View.OnClickListener {
    private final BookSiteOrderDetailActivity activity;

    PayClickListener(BookSiteOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stays null on the pay path and for unknown labels, so the final check starts a thread
        // only for rebook and cancel.
        Thread thread = null;
        if ("去支付".equals(activity.payButton.getText().toString())) {
            Intent intent = new Intent();
            intent.setClass(activity, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfo", activity.orderInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if ("再订一次".equals(activity.payButton.getText().toString())) {
            // Passes the current time in whole seconds; for example, 1700000000123 ms becomes
            // 1700000000.
            thread = activity.new RebookThread(activity.orderInfo.siteId, System.currentTimeMillis() / 1000, activity.orderInfo.city);
        } else if ("取消订单".equals(activity.payButton.getText().toString())) {
            thread = activity.new CancelOrderThread(activity.orderInfo.orderNum);
        }
        if (null != thread) {
            thread.start();
        }
    }
}
