/*
 * On click, runs the activity's scoring list thread for the captured text in the background,
 * behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ThreadStartClickListener implements View.OnClickListener {
    final ScoringRecordSwipeListener owner;
    final String text;

    ThreadStartClickListener(ScoringRecordSwipeListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // text is fixed at construction, so every click of this listener loads for the same value.
        Thread textThread = owner.activity.new ScoringListThread(text);
        owner.activity.startThreadDialog(R.string.common_waiting_please, textThread);
        textThread.start();
    }
}
