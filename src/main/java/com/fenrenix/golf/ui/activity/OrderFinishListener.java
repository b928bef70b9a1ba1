/*
 * Click listener that closes the OrderActivity it was built with, whichever view was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderFinishListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderFinishListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
