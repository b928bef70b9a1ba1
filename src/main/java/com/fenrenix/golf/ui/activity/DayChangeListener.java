/*
 * Narrows the hour and minute pickers when the day picker changes, so that a past time cannot be
 * picked for today. It reads the chosen month and day from the activity's pickers and compares
 * them with the activity's currentMonth and currentDay. The current hour and minute come from the
 * Calendar passed in at construction, which is read at each change.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class DayChangeListener implements NumberPicker.OnValueChangeListener{

	final BookDetailsStadiumActivity activity;
	final Calendar calendar;

	DayChangeListener(BookDetailsStadiumActivity activity, Calendar calendar){
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText){
		activity.hourPicker.setLabel("");
		int currentMonth = activity.monthPicker.getValue();
		int currentDay = activity.dayPicker.getValue();
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currentMinute = calendar.get(Calendar.MINUTE);
		// Both month and day must match. At 14:30 today, hours run 14-23 and minutes 30-59,
		// whatever hour is later chosen; on any other day they run 0-23 and 0-59.
		if (currentDay == activity.currentDay && currentMonth == activity.currentMonth) {
			// 2 * 12 - 1 is 23, the last hour of the day.
			activity.hourPicker.setMaxValue(2 * 12 - 1);
			activity.hourPicker.setMinValue(currentHour);
			activity.hourPicker.setFocusable(true);
			activity.hourPicker.setWrapSelectorWheel(false);
			activity.hourPicker.setFocusableInTouchMode(true);
			activity.minutePicker.setMaxValue(59);
			activity.minutePicker.setMinValue(currentMinute);
		}else {
			activity.hourPicker.setMaxValue(2 * 12 - 1);
			activity.hourPicker.setMinValue(0);
			activity.hourPicker.setFocusable(true);
			activity.hourPicker.setWrapSelectorWheel(false);
			activity.hourPicker.setFocusableInTouchMode(true);
			activity.minutePicker.setMaxValue(59);
			activity.minutePicker.setMinValue(0);
		}
		// Applied after both branches; with wrapping off, the wheel stops at its ends rather than
		// cycling from 59 back to the minimum.
		activity.minutePicker.setFocusable(true);
		activity.minutePicker.setWrapSelectorWheel(false);
		activity.minutePicker.setFocusableInTouchMode(true);
	}
}
