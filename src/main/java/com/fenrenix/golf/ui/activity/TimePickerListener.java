/*
 * Keeps the minute picker from offering past minutes. When the selected month, day and hour equal
 * today's values in the listener's calendar, the minimum becomes the current minute. Otherwise the
 * full range 0–59 applies.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/*
 * 小时改变时更新分钟的可选范围
 */
class TimePickerListener implements NumberPicker.OnValueChangeListener {
    final TeamMatchDateTimeListener timePickerDialog;

    TimePickerListener(TeamMatchDateTimeListener dateTimeListener) {
        timePickerDialog = dateTimeListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText v) {

        timePickerDialog.activity.minutePicker.setLabel("");

        int m = timePickerDialog.activity.monthPicker.getValue();//月
        int d = timePickerDialog.activity.dayPicker.getValue();//日

        // Example: at 14:35 today, choosing hour 14 gives minutes 35–59 with 35 selected. Choosing
        // hour 15, or the same hour on another day, gives 0–59.
        if (timePickerDialog.activity.hourPicker.getValue() == timePickerDialog.calendar
                .get(Calendar.HOUR_OF_DAY)
                && m == timePickerDialog.activity.currentMonth
                && d == timePickerDialog.activity.currentDay) {
            timePickerDialog.activity.minutePicker.setMaxValue(59);
            timePickerDialog.activity.minutePicker.setMinValue(timePickerDialog.calendar
                    .get(Calendar.MINUTE));
            timePickerDialog.activity.minutePicker.setValue(timePickerDialog.calendar
                    .get(Calendar.MINUTE));
        } else {
            timePickerDialog.activity.minutePicker.setMaxValue(59);
            timePickerDialog.activity.minutePicker.setMinValue(0);
        }
        timePickerDialog.activity.minutePicker.setFocusable(true);
        // With wrapping off, scrolling past 59 cannot land on a minute below the minimum.
        timePickerDialog.activity.minutePicker.setWrapSelectorWheel(false);
        timePickerDialog.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
