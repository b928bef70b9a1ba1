package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * Submits the old member's registration with the number and password shown on the screen.
 */
class CompleteOldRegisteredSubmitListener implements View.OnClickListener {
    final CompleteOldRegidteredActivity activity;

    CompleteOldRegisteredSubmitListener(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = activity.new SubmitRegistrationThread(activity.mobileNum, activity.password);
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
