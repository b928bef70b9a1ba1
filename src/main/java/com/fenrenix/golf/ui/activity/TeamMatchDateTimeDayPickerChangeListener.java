/*
 * Re-bounds the hour and minute pickers whenever the day picker changes, so that on the current
 * day no time earlier than the listener's calendar time can be picked. When the picked day and
 * month equal the stored current ones, the lower bounds are the calendar's hour and minute;
 * otherwise they are 0. In both cases the pickers stop wrapping.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchDateTimeDayPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final TeamMatchDateTimeListener owner;

    TeamMatchDateTimeDayPickerChangeListener(TeamMatchDateTimeListener listener) {
        owner = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        owner.activity.hourPicker.setLabel("");
        int month = owner.activity.monthPicker.getValue();
        // Both the day and the month must match, so day 12 of another month gets the full 0 to 23
        // hour range.
        if (owner.activity.dayPicker.getValue() == owner.activity.currentDay && month == owner.activity.currentMonth) {
            owner.activity.hourPicker.setMaxValue(23);
            owner.activity.hourPicker.setMinValue(owner.calendar.get(Calendar.HOUR_OF_DAY));
            // Each value is moved to its new minimum. For example, at 14:30 the hours run from 14
            // to 23 and the minutes from 30 to 59.
            owner.activity.hourPicker.setValue(owner.calendar.get(Calendar.HOUR_OF_DAY));

            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker.setFocusableInTouchMode(true);

            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(owner.calendar.get(Calendar.MINUTE));
            owner.activity.minutePicker.setValue(owner.calendar.get(Calendar.MINUTE));
        } else {
            owner.activity.hourPicker.setMaxValue(23);
            owner.activity.hourPicker.setMinValue(0);

            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker.setFocusableInTouchMode(true);

            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(0);
        }

        owner.activity.minutePicker.setFocusable(true);
        owner.activity.minutePicker.setWrapSelectorWheel(false);
        owner.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
