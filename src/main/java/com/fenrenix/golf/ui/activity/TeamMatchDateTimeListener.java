/*
 * Value-change handler that reads the year picker and resets the month, day, hour and minute
 * ranges, then installs new listeners on the month, day and hour pickers. In the current year each
 * lower bound is the current month or day, or the held calendar's hour or minute, so earlier
 * moments cannot be picked. In the next year every range starts at its lowest value. Any other
 * year leaves the pickers untouched.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchDateTimeListener implements NumberPicker.OnValueChangeListener {

	final Calendar calendar;
	final TeamMatchInfoActivity activity;

	TeamMatchDateTimeListener(TeamMatchInfoActivity activity, Calendar calendar) {
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public void onValueChange(com.fenrenix.golf.util.widget.view.NumberPicker picker, int oldVal, int newVal, EditText et) {
		// c gets the month-end calendar from getMonthEnd, and its day of month caps the day
		// picker.
		Calendar c = null;
		if (activity.yearPicker.getValue() == activity.currentYear) {
			activity.monthPicker.setMaxValue(12);
			activity.monthPicker.setMinValue(activity.currentMonth);
			// The month snaps to the current month, so a month chosen before the year change is
			// dropped.
			activity.monthPicker.setValue(activity.currentMonth);
			activity.monthPicker.setLabel("月");
			activity.monthPicker.setFocusable(true);
			activity.monthPicker.setWrapSelectorWheel(false);
			activity.monthPicker.setFocusableInTouchMode(true);
			
			// Example: if today is 20 April, the days run from 20 to 30.
			c = activity.getMonthEnd(activity.currentMonth, activity.currentYear);
			activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			activity.dayPicker.setMinValue(activity.currentDay);
			activity.dayPicker.setLabel("日 ");
			activity.dayPicker.setFocusable(true);
			activity.dayPicker.setWrapSelectorWheel(false);
			activity.dayPicker.setFocusableInTouchMode(true);
			// Each call installs new listener objects, each built from this listener, so the
			// pickers follow the year chosen last.
			activity.monthPicker.setOnValueChangedListener(new TeamMatchDatePickerListener(TeamMatchDateTimeListener.this));
			
			activity.hourPicker.setMaxValue(23);
			// The hour and minute floors come from the held calendar, not from the activity's
			// current fields.
			activity.hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
			activity.hourPicker.setFocusable(true);
			activity.hourPicker.setFocusableInTouchMode(true);
			activity.hourPicker.setWrapSelectorWheel(false);
			activity.dayPicker.setOnValueChangedListener(new TeamMatchDateTimeDayPickerChangeListener(TeamMatchDateTimeListener.this));
			
			activity.minutePicker.setMaxValue(59);
			// Example: a held calendar at 09:40 gives hours 9..23 and minutes 40..59.
			activity.minutePicker.setMinValue(calendar.get(Calendar.MINUTE));
			activity.minutePicker.setFocusable(true);
			activity.minutePicker.setWrapSelectorWheel(false);
			activity.minutePicker.setFocusableInTouchMode(true);
			
			activity.minutePicker.setLabel("   ");
			activity.hourPicker.setOnValueChangedListener(new TimePickerListener(TeamMatchDateTimeListener.this));
			
		} else if (activity.yearPicker.getValue() == activity.currentYear + 1) {
			// The next year opens at month 1 with the month, hour and minute pickers at their full
			// ranges.
			activity.monthPicker.setMaxValue(12);
			activity.monthPicker.setMinValue(1);
			activity.monthPicker.setValue(1);
			activity.monthPicker.setLabel("月");
			activity.monthPicker.setFocusable(true);
			activity.monthPicker.setWrapSelectorWheel(false);
			activity.monthPicker.setFocusableInTouchMode(true);
			
			c = activity.getMonthEnd(activity.monthPicker.getValue(), activity.currentYear + 1);
			activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			activity.dayPicker.setMinValue(1);
			activity.dayPicker.setLabel("日 ");
			activity.dayPicker.setFocusable(true);
			activity.dayPicker.setWrapSelectorWheel(false);
			activity.dayPicker.setFocusableInTouchMode(true);
			// This branch installs different listener classes on the month, day and hour pickers
			// from those in the current-year branch.
			activity.monthPicker.setOnValueChangedListener(new TeamMatchPickerChangeListener(TeamMatchDateTimeListener.this));
			
			activity.hourPicker.setMaxValue(23);
			activity.hourPicker.setMinValue(0);
			activity.hourPicker.setFocusable(true);
			activity.hourPicker.setFocusableInTouchMode(true);
			activity.hourPicker.setWrapSelectorWheel(false);	
			activity.dayPicker.setOnValueChangedListener(new HourPickerChangeListener(TeamMatchDateTimeListener.this));
			
			activity.minutePicker.setMaxValue(59);
			activity.minutePicker.setMinValue(0);
			activity.minutePicker.setFocusable(true);
			activity.minutePicker.setWrapSelectorWheel(false);
			activity.minutePicker.setFocusableInTouchMode(true);
			
			activity.minutePicker.setLabel("   ");
			activity.hourPicker.setOnValueChangedListener(new MinutePickerChangeListener(TeamMatchDateTimeListener.this));
		}
	}

}
