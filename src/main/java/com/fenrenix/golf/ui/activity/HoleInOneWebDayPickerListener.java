/*
 * Resets HoleInOneWebActivity's hour and minute pickers after the day changes, so that on the base
 * date no time earlier than calendar's can be chosen. It reads the day and month pickers directly
 * and ignores the values passed in.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HoleInOneWebDayPickerListener implements NumberPicker.OnValueChangeListener {

    final HoleInOneWebActivity activity;
    final Calendar calendar;

    HoleInOneWebDayPickerListener(HoleInOneWebActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        activity.hourPicker.setLabel("");
        int monthPickerValue = activity.monthPicker.getValue();

        // Only day and month are compared with the base. On the base date at 14:25, the hours
        // become 14–23 and the minutes 25–59, and both pickers are set to their lower end.
        if (activity.dayPicker.getValue() == activity.baseDay && monthPickerValue == activity.baseMonth) {
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(calendar.get(Calendar.MINUTE));
            activity.minutePicker.setValue(calendar.get(Calendar.MINUTE));
        } else {
            // Any other date reopens the full 0–23 and 0–59 ranges without moving the current
            // values.
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
        }
        activity.minutePicker.setFocusable(true);
        activity.minutePicker.setWrapSelectorWheel(false);
        activity.minutePicker.setFocusableInTouchMode(true);
    }
}
