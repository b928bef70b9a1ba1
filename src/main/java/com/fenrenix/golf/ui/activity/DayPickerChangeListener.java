/*
 * Reacts to a day change by setting the ranges of the day, hour and minute pickers on
 * owner.activity. When monthPicker shows currentMonth, each range starts at the date, hour or
 * minute held in owner.calendar, and the pickers are set to those values. For any other month,
 * days run from 1 to the month's last day, hours from 0 to 23 and minutes from 0 to 59, and
 * current values are kept. Wrapping is off for all three pickers.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class DayPickerChangeListener implements NumberPicker.OnValueChangeListener {

    final com.fenrenix.golf.ui.activity.DatePickerListener owner;

    DayPickerChangeListener(DatePickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        owner.activity.dayPicker.setLabel("日");
        // 如果是当前月
        int selectedMonth = owner.activity.monthPicker.getValue();
        // Example: a calendar at day 20, 14:35 in a 31-day current month gives days 20–31, hours
        // 14–23 and minutes 35–59.
        if (selectedMonth == owner.activity.currentMonth) {
            Calendar lastDay = owner.activity.getLastDayOfMonth(
                    owner.activity.currentMonth, owner.activity.currentYear);
            owner.activity.dayPicker.setMaxValue(lastDay.get(Calendar.DATE));
            owner.activity.dayPicker.setMinValue(owner.calendar.get(Calendar.DATE));
            owner.activity.dayPicker.setValue(owner.calendar.get(Calendar.DATE));
            owner.activity.dayPicker.setFocusable(true);
            // Wrapping is off so that scrolling past the maximum doesn't jump to the minimum.
            owner.activity.dayPicker.setWrapSelectorWheel(false);
            owner.activity.dayPicker
                    .setFocusableInTouchMode(true);

            owner.activity.hourPicker.setMaxValue(23);
            owner.activity.hourPicker.setMinValue(owner.calendar.get(Calendar.HOUR_OF_DAY));
            owner.activity.hourPicker.setValue(owner.calendar.get(Calendar.HOUR_OF_DAY));
            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker
                    .setFocusableInTouchMode(true);

            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(owner.calendar.get(Calendar.MINUTE));

            owner.activity.minutePicker.setValue(owner.calendar.get(Calendar.MINUTE));
        } else {
            // Other months also use currentYear, so the last day is computed for that month in the
            // current year.
            Calendar lastDay = owner.activity.getLastDayOfMonth(
                    selectedMonth, owner.activity.currentYear);
            owner.activity.dayPicker.setMaxValue(lastDay.get(Calendar.DATE));
            owner.activity.dayPicker.setMinValue(1);
            owner.activity.dayPicker.setFocusable(true);
            owner.activity.dayPicker.setWrapSelectorWheel(false);
            owner.activity.dayPicker
                    .setFocusableInTouchMode(true);

            owner.activity.hourPicker.setMaxValue(23);
            owner.activity.hourPicker.setMinValue(0);
            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker
                    .setFocusableInTouchMode(true);

            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(0);
        }
        // These minute picker settings apply after either branch.
        owner.activity.minutePicker.setFocusable(true);
        owner.activity.minutePicker.setWrapSelectorWheel(false);
        owner.activity.minutePicker
                .setFocusableInTouchMode(true);
    }
}
