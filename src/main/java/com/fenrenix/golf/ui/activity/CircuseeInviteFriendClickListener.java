/*
 * Runs a phone search on click: it starts the activity's PhoneSearchThread for the trimmed
 * phoneNum behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CircuseeInviteFriendClickListener implements View.OnClickListener {
    final CircuseeAddFriendActivity activity;

    CircuseeInviteFriendClickListener(CircuseeAddFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Thread thread = activity.new PhoneSearchThread(activity.phoneNum.trim());
        // The dialog is set up with the thread before the thread starts.
        this.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

}
