package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CircuseeAddFriendClickListener2 implements View.OnClickListener {
    final CircuseeAddFriendActivity activity;

    CircuseeAddFriendClickListener2(CircuseeAddFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Thread thread = activity.new SearchThread(activity.phoneNum.trim());
        this.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

}
