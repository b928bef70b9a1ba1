/*
 * Keeps the hour and minute pickers in line with the chosen date whenever a picker value changes.
 * On today's date, times before the current hour and minute are blocked. Every change resets both
 * pickers to their lowest allowed value.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class StudentCoachTimeChangedListener implements NumberPicker.OnValueChangeListener {
    final StudentSelectCoachActivity activity;

    StudentCoachTimeChangedListener(StudentSelectCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal,EditText editText) {
        activity.hourPicker.setLabel("");
        activity.hourPicker.setFocusable(true);
        activity.hourPicker.setWrapSelectorWheel(false);
        activity.hourPicker.setFocusableInTouchMode(true);
        // monthPicker is one-based, while month4 is zero-based, which is why the check below adds
        // 1 to month4.
        int monthNum = activity.monthPicker.getValue();
        int dayNum = activity.dayPicker.getValue();
        activity.hourPicker.getValue();
        // On today's date the time can't be earlier than the current hour and minute
        if (dayNum == activity.day4 && monthNum == (activity.month4 + 1) && activity.yearPicker.getValue() == activity.year4) {
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(activity.calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setValue(activity.calendar.get(Calendar.HOUR_OF_DAY));
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(activity.calendar.get(Calendar.MINUTE));
            activity.minutePicker.setValue(activity.calendar.get(Calendar.MINUTE));

        } else {
            // On any other date the full 00:00 to 23:59 range comes back, and the time resets to
            // 00:00.
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setValue(0);
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
            activity.minutePicker.setValue(0);
        }
    }
}
