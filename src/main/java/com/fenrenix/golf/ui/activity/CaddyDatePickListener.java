/*
 * Click handler holding a fixed 1-based year, month and day. On click it copies them into the
 * handler's activity as its second date and shows that date as year-month-day.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDatePickListener implements View.OnClickListener {
	final ScoringDateMessageHandler owner;
	final int year;
	final int month;
	final int day;

	CaddyDatePickListener(ScoringDateMessageHandler owner, int year, int month,
			int day) {
		super();
		this.owner = owner;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public void onClick(View arg0) {
		owner.activity.year2 = year;
		// month2 is zero-based like Calendar, so a 1-based month 3 is stored as 2.
		owner.activity.month2 = month - 1;
		owner.activity.day2 = day;
		// The month is shown 1-based again, with no zero padding, so month 3 and day 7 end in
		// "-3-7".
		owner.activity.dateTextView2.setText(owner.activity.year2 + "-"
				+ (owner.activity.month2 + 1) + "-"
				+ owner.activity.day2);
	}

}
