/*
 * Reconfigures the booking date and time pickers of BookDetailsStadiumActivity when the year wheel
 * changes. For the current year, the month, day, hour and minute wheels are floored at the current
 * month and day and at the hour and minute of the supplied calendar. For the next year, every
 * wheel starts at its natural minimum. Each branch also installs new month, day and hour change
 * listeners built around this listener, and the listener classes differ between the branches. Any
 * other year leaves the pickers unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/**
 *  日期改变监听器
 */
class DatePickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * This is the reference time: field 11 (HOUR_OF_DAY) and field 12 (MINUTE) give the hour and
     * minute floors in the current-year branch.
     */
    final Calendar calendar;
    final BookDetailsStadiumActivity activity;

    DatePickerListener(BookDetailsStadiumActivity bookdetailsstadiumactivity, Calendar calendar1)
    {
        activity = bookdetailsstadiumactivity;
        calendar = calendar1;
    }

    @Override
    public void onValueChange(NumberPicker numberpicker, int i, int j, EditText edittext)
        
    {
        // The old and new values i and j are ignored, because the year wheel is read directly.
        if(activity.yearPicker.getValue() == activity.currentYear)
        {
            activity.monthPicker.setMaxValue(12);
            activity.monthPicker.setMinValue(activity.currentMonth);
            activity.monthPicker.setValue(activity.currentMonth);
            activity.monthPicker.setLabel("\u6708");
            activity.monthPicker.setFocusable(true);
            activity.monthPicker.setWrapSelectorWheel(false);
            activity.monthPicker.setFocusableInTouchMode(true);
            // Field 5 is DAY_OF_MONTH of the calendar returned for the current month and year, and
            // it becomes the day wheel's maximum; if that calendar holds 30, days are capped at
            // 30.
            Calendar calendar1 = activity.getLastDayOfMonth(activity.currentMonth, activity.currentYear);
            activity.dayPicker.setMaxValue(calendar1.get(5));
            // This pairs with the month just set to currentMonth, so the day range runs from today
            // up to that maximum.
            activity.dayPicker.setMinValue(activity.currentDay);
            activity.dayPicker.setLabel("\u65E5 ");
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            activity.monthPicker.setOnValueChangedListener(new DayPickerChangeListener(this));
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(calendar.get(11));
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setOnValueChangedListener(new TimePickerChangeListener(this));
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(calendar.get(12));
            activity.minutePicker.setFocusable(true);
            activity.minutePicker.setWrapSelectorWheel(false);
            activity.minutePicker.setFocusableInTouchMode(true);
            activity.minutePicker.setLabel("   ");
            activity.hourPicker.setOnValueChangedListener(new MinuteRangeListener(this));
        } 
        else if(activity.yearPicker.getValue() == activity.currentYear + 1)
        {
            activity.monthPicker.setMaxValue(12);
            activity.monthPicker.setMinValue(1);
            activity.monthPicker.setValue(1);
            activity.monthPicker.setLabel("\u6708");
            activity.monthPicker.setFocusable(true);
            activity.monthPicker.setWrapSelectorWheel(false);
            activity.monthPicker.setFocusableInTouchMode(true);
            // The month is read back from the wheel, which holds 1 after the setValue above, so
            // the day maximum comes from January of the next year.
            Calendar calendar2 = activity.getLastDayOfMonth(activity.monthPicker.getValue(), activity.currentYear + 1);
            activity.dayPicker.setMaxValue(calendar2.get(5));
            activity.dayPicker.setMinValue(1);
            activity.dayPicker.setLabel("\u65E5 ");
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            activity.monthPicker.setOnValueChangedListener(new BookDetailsPickerListener(this));
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setOnValueChangedListener(new BookDetailsStadiumDayPickerChangeListener(this));
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
            activity.minutePicker.setFocusable(true);
            activity.minutePicker.setWrapSelectorWheel(false);
            activity.minutePicker.setFocusableInTouchMode(true);
            activity.minutePicker.setLabel("   ");
            activity.hourPicker.setOnValueChangedListener(new MinutePickerListener(this));
        }
    }
}
