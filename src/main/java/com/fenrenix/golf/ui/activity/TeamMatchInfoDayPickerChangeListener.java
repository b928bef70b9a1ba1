/*
 * Keeps the hour and minute pickers of the match-time picker in a valid range when the day
 * changes. For today, the earliest time that can be picked is the time held by the shared
 * calendar; for any other day, it is any time of day. It clears the hour label and turns off wheel
 * wrapping, so scrolling past 23 or 59 does not jump back to the lower bound.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchInfoDayPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final TeamMatchInfoActivity activity;
    final Calendar calendar;

    TeamMatchInfoDayPickerChangeListener(TeamMatchInfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal,EditText et) {
        activity.hourPicker.setLabel("");
        int nowMonth = activity.monthPicker.getValue();
        // Today is recognised by day and month alone. With the calendar at 14:35, hours run 14 to
        // 23 and minutes 35 to 59, each set to its lower bound.
        if (activity.dayPicker.getValue() == activity.currentDay && nowMonth == activity.currentMonth) {
            // 选中的是今天时，时间从当前时刻开始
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
