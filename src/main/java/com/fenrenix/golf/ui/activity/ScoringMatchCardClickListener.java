/*
 * Starts a ScoringCardLoader behind the activity's wait dialog on click. The thread is handed to
 * the dialog before it is started.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringMatchCardClickListener implements View.OnClickListener {

    final ScoringMatchCardActivity activity;

    ScoringMatchCardClickListener(ScoringMatchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = activity.new ScoringCardLoader();
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
