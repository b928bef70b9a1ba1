package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

/**
 * A new day sets the hour picker's start: the current hour today, else 0.
 */
class DetailsStadiumDayChangeListener implements NumberPicker.OnValueChangeListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumDayChangeListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
		boolean today = activity.monthPicker.getValue() == activity.month && newVal == activity.day;
		activity.hourPicker.setMinValue(today ? activity.hour : 0);
	}
}
