package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ConfirmCancelOrderClickListener implements View.OnClickListener {

    final com.fenrenix.golf.ui.activity.OrderOrCoachBlacklistClickListener owner;

    ConfirmCancelOrderClickListener(OrderOrCoachBlacklistClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // CancelOrderThread is an inner class of the activity, so it is created through the owner's
        // activity; the dialog gets the thread before it starts.
        Thread thread = owner.activity.new CancelOrderThread();
        owner.activity.startThreadDialog(R.string.common_waiting_please,
                thread);
        thread.start();
    }
}
