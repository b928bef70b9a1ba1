/*
 * Recomputes the minute picker's allowed range whenever the watched picker changes. On the
 * holder's base day, a minute earlier than the holder's calendar time cannot be chosen.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class MinutePickerChangeListener2 implements
		NumberPicker.OnValueChangeListener {
	final HoleInOneTimePickerListener holder;

	MinutePickerChangeListener2(final HoleInOneTimePickerListener holder) {
		this.holder = holder;
	}

	@Override
	public void onValueChange(final NumberPicker picker, final int oldVal,
			final int newVal, final EditText field) {
		holder.activity.minutePicker.setLabel("");
		int day = holder.activity.dayPicker.getValue();
		int month = holder.activity.monthPicker.getValue();
		// On the base day and month, in the calendar's hour, minutes start at the calendar's
		// minute. At 14:37 the range becomes 37..59 and the value resets to 37; any other hour
		// allows 0..59.
		if (holder.activity.hourPicker.getValue() == holder.calendar
				.get(Calendar.HOUR_OF_DAY)
				&& day == holder.activity.baseDay
				&& month == holder.activity.baseMonth) {
			holder.activity.minutePicker.setMaxValue(59);
			holder.activity.minutePicker.setMinValue(holder.calendar
					.get(Calendar.MINUTE));
			holder.activity.minutePicker.setValue(holder.calendar
					.get(Calendar.MINUTE));
		} else {
			holder.activity.minutePicker.setMaxValue(59);
			holder.activity.minutePicker.setMinValue(0);
		}
		holder.activity.minutePicker.setFocusable(true);
		holder.activity.minutePicker.setWrapSelectorWheel(false);
		holder.activity.minutePicker.setFocusableInTouchMode(true);
	}
}
