/*
 * When a coach schedule item is acted on, records its position and starts a thread that loads the
 * schedule for that course's id, with a waiting dialog shown.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachAppointmentCourse;
import com.fenrenix.golf.adapter.CoachScheduleAdapter;

class CoachScheduleItemCallback implements CoachScheduleAdapter.OnItemActionListener {
	final CoachScheduleHandler handler;

	CoachScheduleItemCallback(CoachScheduleHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemAction(int position) {
		this.handler.activity.selectedIndex = position;
		Thread thread = this.handler.activity.new LoadScheduleByDateThread(((CoachAppointmentCourse) this.handler.activity.courseList.get(position)).get_id());
		// The dialog is set up before thread.start, so it exists before the thread begins running.
		this.handler.activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
