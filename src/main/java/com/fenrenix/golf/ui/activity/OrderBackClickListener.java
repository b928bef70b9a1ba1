package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderBackClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * A new order's list goes back to MainActivity (CLEAR_TOP) rather than to the booking screens.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
