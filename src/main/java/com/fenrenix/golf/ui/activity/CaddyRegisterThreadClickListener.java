/*
 * On click, creates a ScoringSiteThread, hands it to the activity's wait dialog and only then
 * starts it, so the dialog knows the thread before any work begins.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyRegisterThreadClickListener implements View.OnClickListener {

    final CaddyRegisterActivity activity;

    CaddyRegisterThreadClickListener(CaddyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = activity.new ScoringSiteThread();
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
