/*
 * On click, starts the activity's CoachInfoThread behind the coach-selection waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SelectCoachClickListener implements View.OnClickListener {
    final CoachIdentity activity;

    SelectCoachClickListener(CoachIdentity coachIdentity) {
        this.activity = coachIdentity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("bb");
        Thread selectCoachThread = this.activity.new CoachInfoThread();
        // The thread is given to the waiting dialog before it starts, so the dialog is already
        // tied to it when the work begins.
        this.activity.startThreadDialog(R.string.common_waiting_selectcoach, selectCoachThread);
        selectCoachThread.start();
    }
}
