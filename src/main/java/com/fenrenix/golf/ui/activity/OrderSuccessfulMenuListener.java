/*
 * Click handler for the order-success screen's menu button, leading to MainActivity with
 * CLEAR_TOP.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderSuccessfulMenuListener implements View.OnClickListener {
    final OrderSuccessfulActivity activity;

    OrderSuccessfulMenuListener(OrderSuccessfulActivity activity) {
        this.activity = activity;
    }

    /**
     * The menu button leads home to MainActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing here closes the success screen even when no MainActivity was in the task to
        // clear back to.
        activity.finish();
    }
}
