/*
 * Click handler that starts a delete-applicant thread on its owner's activity, using the stored
 * key and value.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;

import com.fenrenix.golf.R;

class RequestClickListener implements View.OnClickListener {
    final ApplicantMenuItemClickListener owner;
    final String key;
    final String value;

    RequestClickListener(ApplicantMenuItemClickListener holder, String httpkey, String number) {
        owner = holder;
        key = httpkey;
        value = number;
    }

    public void onClick(View v) {

        Log.i("info", "sssssssssssssss=======" + key + "ss====" + value);
        Thread thread = owner.activity.new DeleteApplicantThread(key, value);
        // The waiting dialog is set up with the thread before the thread is started.
        owner.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();

    }
}
