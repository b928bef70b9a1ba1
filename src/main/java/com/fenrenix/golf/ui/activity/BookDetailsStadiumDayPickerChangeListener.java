/*
 * When the day picker changes, resets the activity's hour and minute pickers to their full ranges:
 * hours 0 to 23 and minutes 0 to 59. Both pickers stop wrapping from the last value back to the
 * first, and both become focusable by touch. The activity is reached through the
 * DatePickerListener given at construction.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

/**
 * 选择器数值变化时重新设置小时和分钟选择器的取值范围
 */
class BookDetailsStadiumDayPickerChangeListener implements NumberPicker.OnValueChangeListener
{
    /**
     * Gives access to the activity whose pickers are reset; it is fixed when the listener is
     * created.
     */
    final DatePickerListener listener;

    BookDetailsStadiumDayPickerChangeListener(DatePickerListener datepickerlistener)
    {
        listener = datepickerlistener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal,
            EditText editText)
    {
        // The hour label is cleared before the ranges are applied.
        listener.activity.hourPicker.setLabel("");
        listener.activity.yearPicker.getValue();
        listener.activity.monthPicker.getValue();
        listener.activity.hourPicker.setMaxValue(23);
        listener.activity.hourPicker.setMinValue(0);
        listener.activity.hourPicker.setFocusable(true);
        listener.activity.hourPicker.setWrapSelectorWheel(false);// 取消循环首尾相连
        listener.activity.hourPicker.setFocusableInTouchMode(true);
        listener.activity.minutePicker.setMaxValue(59);
        listener.activity.minutePicker.setMinValue(0);
        listener.activity.minutePicker.setFocusable(true);
        listener.activity.minutePicker.setWrapSelectorWheel(false);// 取消循环首尾相连
        listener.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
