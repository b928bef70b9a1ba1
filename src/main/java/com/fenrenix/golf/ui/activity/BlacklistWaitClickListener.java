package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class BlacklistWaitClickListener implements View.OnClickListener {

    final com.fenrenix.golf.ui.activity.OrderOrCoachBlacklistClickListener owner;

    BlacklistWaitClickListener(OrderOrCoachBlacklistClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // WaitThread is an inner class of the activity, so it is created through the owner's
        // activity; the dialog gets the thread before it starts.
        Thread thread = owner.activity.new WaitThread();
        owner.activity.startThreadDialog(R.string.common_waiting_please,
                thread);
        thread.start();
    }
}
