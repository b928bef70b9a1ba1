/*
 * Back-button handler for the order-finding screen's title bar that finishes that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FindOrderActivity activity;

    FinishClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
