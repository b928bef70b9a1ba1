/*
 * Each click builds a new DeleteStudentThread from the two strings given at construction and hands
 * it to startThreadDialog with the waiting message before starting it, so repeated clicks start
 * separate threads.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class DeleteConfirmClickListener implements View.OnClickListener {
    final String firstArg;
    final String secondArg;
    final CoachStudentDetailActivity activity;

    DeleteConfirmClickListener(CoachStudentDetailActivity coachStudentDetailActivity, String str, String str2) {
        this.activity = coachStudentDetailActivity;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public void onClick(View view) {
        Thread deleteStudentThread = this.activity.new DeleteStudentThread(this.firstArg, this.secondArg);
        this.activity.startThreadDialog(R.string.common_waiting_please, deleteStudentThread);
        deleteStudentThread.start();
    }
}
