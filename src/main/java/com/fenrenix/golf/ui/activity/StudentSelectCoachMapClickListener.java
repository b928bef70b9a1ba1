/*
 * Loads coach data on click by creating the activity's ResponseCoachLoader thread, attaching it to
 * a waiting dialog, and then starting it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class StudentSelectCoachMapClickListener implements View.OnClickListener {
    final StudentSelectCoachMapActivity activity;

    StudentSelectCoachMapClickListener(StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread t = activity.new ResponseCoachLoader();
        // The thread is attached before start(), so the dialog is tied to it before it can run.
        activity.startThreadDialog(R.string.common_waiting_please, t);
        t.start();
    }
}
