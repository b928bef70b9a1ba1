/*
 * Reconfigures the minute picker whenever the watched picker changes value, ignoring the old and
 * new values it receives.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

/**
* <p>Title: MinutePickerListener</p>
* <p>Description: 时间选择器值变化时设置分钟选择器</p>
* 
*/
class MinutePickerListener implements NumberPicker.OnValueChangeListener
{
	
	final DatePickerListener holder;

	MinutePickerListener(DatePickerListener holder)
	{
		this.holder = holder;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal,
			EditText input) 
	{
		   // The label is cleared so no unit shows, and the range is fixed at 0 to 59 without
		   // wrapping, so scrolling stops at either end instead of looping.
		   holder.activity.minutePicker.setLabel("");//去除单位
		   holder.activity.minutePicker.setMaxValue(59);
		   holder.activity.minutePicker.setMinValue(0);
	      holder.activity.minutePicker.setFocusable(true);
	      holder.activity.minutePicker.setWrapSelectorWheel(false);
	      holder.activity.minutePicker.setFocusableInTouchMode(true);
		}
	
}
