/*
 * Resets the ranges of the day, hour and minute pickers whenever the month picker changes. A month
 * other than currentMonth gets full ranges: day 1 to month end, hour 0 to 23 and minute 0 to 59.
 * The current month is floored at the owner calendar's day, hour and minute, and those pickers
 * jump to that floor. The minute picker's focus and wrap settings are applied after either branch.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchDatePickerListener implements NumberPicker.OnValueChangeListener {
	final TeamMatchDateTimeListener owner;
	
	
	
	TeamMatchDatePickerListener(TeamMatchDateTimeListener owner) {
		super();
		this.owner = owner;
	}



	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal,
			EditText et) {
		owner.activity.dayPicker.setLabel("日");
		int month = owner.activity.monthPicker.getValue();
				
		// Only the month is compared, and currentYear is always the year passed to getMonthEnd.
		if (month != owner.activity.currentMonth) {
			Calendar c = owner.activity.getMonthEnd(month, owner.activity.currentYear);
			owner.activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			owner.activity.dayPicker.setMinValue(1);
			owner.activity.dayPicker.setFocusable(true);
			// With wrapping off, scrolling stops at the ends of the range instead of cycling
			// round.
			owner.activity.dayPicker.setWrapSelectorWheel(false);
			owner.activity.dayPicker.setFocusableInTouchMode(true);


			owner.activity.hourPicker.setMaxValue(23);
			owner.activity.hourPicker.setMinValue(0);
			owner.activity.hourPicker.setFocusable(true);
			owner.activity.hourPicker.setWrapSelectorWheel(false);
			owner.activity.hourPicker.setFocusableInTouchMode(true);


			owner.activity.minutePicker.setMaxValue(59);
			owner.activity.minutePicker.setMinValue(0);
		} else {
			Calendar c = owner.activity.getMonthEnd(owner.activity.currentMonth, owner.activity.currentYear);
			owner.activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			// For example, if the calendar reads day 15 at 14:30, the pickers become day 15 to
			// month end, hour 14 to 23 and minute 30 to 59, set to 15, 14 and 30.
			owner.activity.dayPicker.setMinValue(owner.calendar.get(Calendar.DAY_OF_MONTH));
			owner.activity.dayPicker.setValue(owner.calendar.get(Calendar.DAY_OF_MONTH));
			owner.activity.dayPicker.setFocusable(true);
			owner.activity.dayPicker.setWrapSelectorWheel(false);
			owner.activity.dayPicker.setFocusableInTouchMode(true);


			owner.activity.hourPicker.setMaxValue(23);
			owner.activity.hourPicker.setMinValue(owner.calendar.get(Calendar.HOUR_OF_DAY));
			owner.activity.hourPicker.setValue(owner.calendar.get(Calendar.HOUR_OF_DAY));
			owner.activity.hourPicker.setFocusable(true);
			owner.activity.hourPicker.setWrapSelectorWheel(false);
			owner.activity.hourPicker.setFocusableInTouchMode(true);


			owner.activity.minutePicker.setMaxValue(59);
			owner.activity.minutePicker.setMinValue(owner.calendar.get(Calendar.MINUTE));
			owner.activity.minutePicker.setValue(owner.calendar.get(Calendar.MINUTE));
		}
		owner.activity.minutePicker.setFocusable(true);
		owner.activity.minutePicker.setWrapSelectorWheel(false);
		owner.activity.minutePicker.setFocusableInTouchMode(true);

	}

}
