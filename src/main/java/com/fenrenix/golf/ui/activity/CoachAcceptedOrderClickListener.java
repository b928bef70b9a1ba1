/*
 * Click handler that opens the coach's order list, tagging the intent with a "from" extra set to
 * "CoachAcceptedOrder", which names the screen it was opened from.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachAcceptedOrderClickListener implements View.OnClickListener {
    final CoachAcceptedOrderActivity activity;

    CoachAcceptedOrderClickListener(CoachAcceptedOrderActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CoachMyOrderActivity.class);
        intent.putExtra("from", "CoachAcceptedOrder");
        activity.startActivity(intent);
    }
}
