package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/**
 * A new month sets the day picker's range: from today in the current month, else from the 1st,
 * to the month's last day.
 */
class DetailsStadiumMonthChangeListener implements NumberPicker.OnValueChangeListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumMonthChangeListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
		activity.dayPicker.setMinValue(newVal == activity.month ? activity.day : 1);
		activity.dayPicker.setMaxValue(activity.getLastDayOfMonth(newVal).get(Calendar.DAY_OF_MONTH));
	}
}
