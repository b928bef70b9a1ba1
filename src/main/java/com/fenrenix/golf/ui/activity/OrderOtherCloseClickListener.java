/*
 * Closes the screen when its close view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOtherCloseClickListener implements View.OnClickListener {
    final OrderOtherActivity activity;

    OrderOtherCloseClickListener(OrderOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
