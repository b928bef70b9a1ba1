/*
 * Value change handler for the team match date and time pickers that resets the day, hour and
 * minute pickers whenever a watched picker changes.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final TeamMatchDateTimeListener owner;

    TeamMatchPickerChangeListener(TeamMatchDateTimeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        owner.activity.dayPicker.setLabel("日");

        int month = owner.activity.monthPicker.getValue();
        // The day picker's upper bound is the day of month of the Calendar that getMonthEnd
        // returns for the selected month and currentYear + 1; its lower bound is 1.
        Calendar monthEnd = owner.activity.getMonthEnd(month, owner.activity.currentYear + 1);

        owner.activity.dayPicker.setMaxValue(monthEnd.get(Calendar.DAY_OF_MONTH));
        owner.activity.dayPicker.setMinValue(1);
        owner.activity.dayPicker.setFocusable(true);
        owner.activity.dayPicker.setWrapSelectorWheel(false);
        owner.activity.dayPicker.setFocusableInTouchMode(true);

        // Hours run 0 to 23 and minutes 0 to 59, and each picker gets the same focus and wrap
        // settings as the day picker.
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
