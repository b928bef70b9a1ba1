/*
 * Resets the month, day, hour and minute pickers whenever the year picker changes. For any year
 * other than year4, every picker gets its full range. For year4, the lowest allowed values are
 * month4+1, day4, and the calendar's hour and minute, so no earlier moment can be picked.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class StudentSelectCoachDateChangeListener implements NumberPicker.OnValueChangeListener{
	
	final StudentSelectCoachActivity activity;
	
	StudentSelectCoachDateChangeListener(StudentSelectCoachActivity activity){
		this.activity=activity;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal,EditText editText) {
		activity.monthPicker.setLabel("月");
		activity.monthPicker.setFocusable(true);// 设置当前月为可操作属性
		// Wrapping is turned off, so scrolling past the last value cannot cycle back to the
		// minimum.
		activity.monthPicker.setWrapSelectorWheel(false);
		activity.monthPicker.setFocusableInTouchMode(true);// 设置当前月为可操作属性
		activity.dayPicker.setLabel("日");
		activity.dayPicker.setFocusable(true);// 设置当天为可操作属性
		activity.dayPicker.setWrapSelectorWheel(false);
		activity.dayPicker.setFocusableInTouchMode(true);// 设置当天为可操作属性			
		int thyear = activity.yearPicker.getValue();
		activity.monthPicker.getValue();
		activity.dayPicker.getValue();
		activity.hourPicker.getValue();
		// Any year other than year4 opens the full range: months 1..12, days from 1 to the length
		// given by padTwoDigits(1), hours 0..23 and minutes 0..59, each set to its minimum.
		if(thyear!= activity.year4){
			activity.monthPicker.setMaxValue(12);
			activity.monthPicker.setMinValue(1);
			activity.monthPicker.setValue(1);
			//设置每月份的天数
			Calendar c = activity.padTwoDigits(1);
			activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			activity.dayPicker.setMinValue(1);
			activity.dayPicker.setValue(1);
			activity.hourPicker.setMaxValue(23);
			activity.hourPicker.setMinValue(0);
			activity.hourPicker.setValue(0);
			activity.minutePicker.setMaxValue(59);
			activity.minutePicker.setMinValue(0);
			activity.minutePicker.setValue(0);
		}else{
			activity.monthPicker.setMaxValue(12);
			// month4 is shifted by one before use. A month4 of 4 makes 5 both the minimum and the
			// selected month.
			activity.monthPicker.setMinValue(activity.month4+1);
			activity.monthPicker.setValue(activity.month4+1);
			//设置每月份的天数
			Calendar c = activity.padTwoDigits(activity.month4+1);
			// The day range ends at the DAY_OF_MONTH of the Calendar that padTwoDigits returns for
			// that month, and starts at day4.
			activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));
			activity.dayPicker.setMinValue(activity.day4);
			activity.dayPicker.setValue(activity.day4);
			activity.hourPicker.setMaxValue(23);
			// Hour and minute minimums come from the activity's calendar, so both pickers start at
			// that time rather than at zero.
			activity.hourPicker.setMinValue(activity.calendar.get(Calendar.HOUR_OF_DAY));
			activity.hourPicker.setValue(activity.calendar.get(Calendar.HOUR_OF_DAY));
			activity.minutePicker.setMaxValue(59);
			activity.minutePicker.setMinValue(activity.calendar.get(Calendar.MINUTE));
			activity.minutePicker.setValue(activity.calendar.get(Calendar.MINUTE));
		}		
	}
}
