/*
 * Re-runs the evaluation query for the coach order on show, on a new thread shown with a waiting
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CoachOrderDetailRetryClickListener  implements View.OnClickListener
{

    CoachOrderDetailRetryClickListener(CoachOrderDetailActivity coachorderdetailactivity)
    {
        activity = coachorderdetailactivity;
    }

    public void onClick(View view)
    {
        // Nothing happens until an order has been loaded.
        if (activity.order == null)
        {
            return;
        }
        // EvaluateQueryThread is an inner class, so it is created through the activity instance
        // and given the order's ID.
        Thread thread = activity.new EvaluateQueryThread(activity.order.getOrderID());
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    final CoachOrderDetailActivity activity;
}
