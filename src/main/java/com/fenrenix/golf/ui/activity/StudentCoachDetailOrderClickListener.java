/*
 * Starts a coach booking: it builds a BookCoachThread with the coach's id and order id, registers
 * a waiting dialog for it, then starts the thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class StudentCoachDetailOrderClickListener implements View.OnClickListener{

	final StudentCoachDetailActivity activity;
	
	StudentCoachDetailOrderClickListener(StudentCoachDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		Thread thread=activity.new BookCoachThread(activity.coachInfo.getId(),activity.coachInfo.getOrderId());
		// The dialog is registered before start(), so it is already in place however quickly the
		// thread finishes.
		activity.startThreadDialog(R.string.common_waiting_please,thread);
		thread.start();
	}
}
