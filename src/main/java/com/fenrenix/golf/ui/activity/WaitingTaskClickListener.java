/*
 * On click, logs name and value, then builds a DeleteApplicantThread for them on the owner's
 * activity, shows the waiting dialog bound to that thread and starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;

import com.fenrenix.golf.R;

class WaitingTaskClickListener implements View.OnClickListener {
     final HoleInOneSwipeDeleteListener owner;
     final String name;
     final String value;

     WaitingTaskClickListener(HoleInOneSwipeDeleteListener holeinoneswipelistener2, String s, String s1) {
     owner = holeinoneswipelistener2;
     name = s;
     value = s1;
    }

    @Override
	public void onClick(View view) {
		Log.i("info", "" + name + "" + value);
		Thread thread = owner.activity.new DeleteApplicantThread(name, value);
		// startThreadDialog is given the thread before thread.start() runs.
		owner.activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
