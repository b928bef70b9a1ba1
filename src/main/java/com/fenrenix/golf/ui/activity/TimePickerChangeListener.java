/*
 * When a picker value changes, resets the host activity's hour and minute pickers to the range
 * allowed for the selected day. If the day and month pickers match the activity's current day and
 * month, both ranges start at the hour and minute of the host's calendar, so earlier times can't
 * be picked; otherwise the full 0–23 and 0–59 ranges apply. Neither picker wraps and both stay
 * focusable.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/**
 * 补单时间选择监听器
 */
class TimePickerChangeListener implements NumberPicker.OnValueChangeListener {

		final DatePickerListener host;

		TimePickerChangeListener(DatePickerListener timePickerHold) {
			host = timePickerHold;
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal,EditText editText) {
			
			host.activity.hourPicker.setLabel("");
			// 选中月份
			int selectMonth = host.activity.monthPicker.getValue();
			
			// 当前日期
			if(host.activity.dayPicker.getValue()==host.activity.currentDay&&selectMonth==host.activity.currentMonth){
				
				// Reached when day and month match the current ones; the year is not compared.
				host.activity.hourPicker.setMaxValue(23);
				// Example: if host.calendar reads 14:40, hours run 14–23 and minutes 40–59, both
				// preset to those floors.
				host.activity.hourPicker.setMinValue(host.calendar.get(Calendar.HOUR_OF_DAY));
				host.activity.hourPicker.setValue(host.calendar.get(Calendar.HOUR_OF_DAY));
				host.activity.hourPicker.setFocusable(true);
				host.activity.hourPicker.setWrapSelectorWheel(false);
				host.activity.hourPicker.setFocusableInTouchMode(true);
			
				host.activity.minutePicker.setMaxValue(59);
				host.activity.minutePicker.setMinValue(host.calendar.get(Calendar.MINUTE));
				host.activity.minutePicker.setValue(host.calendar.get(Calendar.MINUTE));
			} else {
				
				host.activity.hourPicker.setMaxValue(23);
				host.activity.hourPicker.setMinValue(0);
				host.activity.hourPicker.setFocusable(true);
				host.activity.hourPicker.setWrapSelectorWheel(false);
				host.activity.hourPicker.setFocusableInTouchMode(true);
				
				host.activity.minutePicker.setMaxValue(59);
				host.activity.minutePicker.setMinValue(0);
			}
			// Set after both branches so the minute picker behaves the same either way.
			host.activity.minutePicker.setFocusable(true);
			host.activity.minutePicker.setWrapSelectorWheel(false);
			host.activity.minutePicker.setFocusableInTouchMode(true);
		}

}
