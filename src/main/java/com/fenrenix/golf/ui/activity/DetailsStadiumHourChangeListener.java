package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/**
 * A new hour sets the minute picker's start: the current minute in the current hour of today,
 * else 0.
 */
class DetailsStadiumHourChangeListener implements NumberPicker.OnValueChangeListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumHourChangeListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
		boolean now = activity.monthPicker.getValue() == activity.month && activity.dayPicker.getValue() == activity.day
				&& newVal == activity.hour;
		activity.minutePicker.setMinValue(now ? activity.calendar.get(Calendar.MINUTE) : 0);
	}
}
