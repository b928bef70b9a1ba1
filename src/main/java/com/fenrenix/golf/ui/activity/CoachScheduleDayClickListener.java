package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.CoachCalendar;

class CoachScheduleDayClickListener implements View.OnClickListener {
     final CoachScheduleActivity activity;
     final int position;

     CoachScheduleDayClickListener(CoachScheduleActivity coachscheduleactivity, int i) {
    	activity = coachscheduleactivity;
    	position = i;
    }

    @Override
	public void onClick(View view) {
		// Until a load has brought the week's dates, a header has no date to load.
		if (position >= activity.calendarList.size())
			return;
		activity.reload = false;
		activity.highlightWeekday(position);
		activity.loadSchedule(((CoachCalendar) activity.calendarList.get(position)).getTime());
	}
}
