/*
 * Whenever a picker value changes, resets the hour and minute pickers of the hole-in-one time
 * screen to fixed ranges: hours 0 to 23 and minutes 0 to 59, without wrap-around and with touch
 * focus enabled.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

/**
 * 时间参数按钮事件监听
 * 
 * 
 */
class NumberPickerChangeListener implements NumberPicker.OnValueChangeListener {

	final HoleInOneTimePickerListener holder;

	NumberPickerChangeListener(HoleInOneTimePickerListener holder) {
		this.holder = holder;
	}

	@Override
	public void onValueChange(NumberPicker np, int i, int j, EditText editText) {

		// The hour label is cleared on each change.
		holder.activity.hourPicker.setLabel("");

		int year = holder.activity.yearPicker.getValue();
		int month = holder.activity.monthPicker.getValue();

		int hour = 23;

		// 小时控制
		holder.activity.hourPicker.setMaxValue(hour);
		holder.activity.hourPicker.setMinValue(0);
		holder.activity.hourPicker.setFocusable(true);
		// With wrapping off, scrolling past 23 stops there instead of rolling over to 0.
		holder.activity.hourPicker.setWrapSelectorWheel(false);
		holder.activity.hourPicker.setFocusableInTouchMode(true);

		// 时间控制
		holder.activity.minutePicker.setMaxValue(59);
		holder.activity.minutePicker.setMinValue(0);
		holder.activity.minutePicker.setFocusable(true);
		holder.activity.minutePicker.setWrapSelectorWheel(false);
		holder.activity.minutePicker.setFocusableInTouchMode(true);

	}

}
