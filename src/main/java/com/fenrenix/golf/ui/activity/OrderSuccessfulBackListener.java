/*
 * Click handler for the order-success screen's back button: it starts MainActivity with CLEAR_TOP
 * and closes the success screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderSuccessfulBackListener implements View.OnClickListener {
    final OrderSuccessfulActivity activity;

    OrderSuccessfulBackListener(OrderSuccessfulActivity activity) {
        this.activity = activity;
    }

    /**
     * Back goes to MainActivity, as the back key does.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // If a MainActivity is already in the task, the activities above it are cleared rather
        // than a new one being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
