/*
 * Value-change handler that narrows the minute picker to times not earlier than the held calendar.
 * When the hour, month and day pickers match the calendar's hour and the activity's current month
 * and day, minutes start at the calendar's minute and that minute is selected. Otherwise the full
 * 0 to 59 range is offered.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class MinuteRangeListener implements NumberPicker.OnValueChangeListener {

	final DatePickerListener holder;

	MinuteRangeListener(DatePickerListener holder) {
		this.holder = holder;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText et) {
		holder.activity.minutePicker.setLabel("");
		int currMonth = holder.activity.monthPicker.getValue();
		int currDay = holder.activity.dayPicker.getValue();

		// Example: with the calendar at 14:25 on the current month and day, hour 14 gives minutes
		// 25..59 with 25 selected, while hour 15 gives 0..59.
		if (holder.activity.hourPicker.getValue() == holder.calendar.get(Calendar.HOUR_OF_DAY)
				&& currMonth == holder.activity.currentMonth && currDay == holder.activity.currentDay) {
			holder.activity.minutePicker.setMaxValue(59);
			holder.activity.minutePicker.setMinValue(holder.calendar.get(Calendar.MINUTE));
			holder.activity.minutePicker.setValue(holder.calendar.get(Calendar.MINUTE));// 设置默认值
		} else {
			holder.activity.minutePicker.setMaxValue(59);
			holder.activity.minutePicker.setMinValue(0);
		}
		holder.activity.minutePicker.setFocusable(true);
		holder.activity.minutePicker.setWrapSelectorWheel(false);
		holder.activity.minutePicker.setFocusableInTouchMode(true);

	}
}
