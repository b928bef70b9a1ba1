/*
 * Month-change listener for the hole-in-one date and time wheels. When the month wheel moves, it
 * resizes the day wheel to that month's length and resets it to day one. It also gives the hour
 * wheel a fixed 0–23 range and the minute wheel a fixed 0–59 range, and turns off wrap-around on
 * all three wheels.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HoleInOneDatePickerListener2 implements NumberPicker.OnValueChangeListener {
    private final HoleInOneTimePickerListener owner;

    HoleInOneDatePickerListener2(HoleInOneTimePickerListener actv) {
        owner = actv;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText edit) {
        owner.activity.dayPicker.setLabel("");
        int monthValue = owner.activity.monthPicker.getValue();
        // The day count is the DATE field of the calendar that getLastDayOfMonth returns for the
        // chosen month in the year after baseYear.
        Calendar lastDay = owner.activity.getLastDayOfMonth(monthValue, owner.activity.baseYear + 1);
        owner.activity.dayPicker.setMaxValue(lastDay.get(Calendar.DATE));
        owner.activity.dayPicker.setMinValue(1);
        // Resetting to day 1 keeps the selection valid when the range shrinks, for example from 31
        // days to 30 while day 31 was shown.
        owner.activity.dayPicker.setValue(1);
        owner.activity.dayPicker.setFocusable(true);
        owner.activity.dayPicker.setWrapSelectorWheel(false);
        owner.activity.dayPicker.setFocusableInTouchMode(true);


        owner.activity.hourPicker.setMaxValue(23);
        owner.activity.hourPicker.setMinValue(0);
        owner.activity.hourPicker.setFocusable(true);
        owner.activity.hourPicker.setWrapSelectorWheel(false);
        owner.activity.hourPicker.setFocusableInTouchMode(true);


        owner.activity.minutePicker.setMaxValue(59);
        owner.activity.minutePicker.setMinValue(0);
        owner.activity.minutePicker.setFocusable(true);
        owner.activity.minutePicker.setWrapSelectorWheel(false);
        owner.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
