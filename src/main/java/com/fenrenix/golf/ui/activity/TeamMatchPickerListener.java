/*
 * Picker change listener that recomputes the day, hour and minute ranges of TeamMatchInfoActivity
 * whenever a wheel changes. In a month other than currentMonth, the full ranges apply. In the
 * current month, the lower bounds come from the Calendar given at construction, so no earlier day,
 * hour or minute of that month can be picked.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class TeamMatchPickerListener implements NumberPicker.OnValueChangeListener {
    private final TeamMatchInfoActivity activity;
    private final Calendar calendar;

    TeamMatchPickerListener(TeamMatchInfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        activity.dayPicker.setLabel("日");
        int month = activity.monthPicker.getValue();
        // The month wheel's value is checked against currentMonth on every change, so a change to
        // any wheel re-decides which branch applies.
        if (month != activity.currentMonth) {

            // 不是当前月份，重新设置每月最大天，小时数
            Calendar monthEnd = activity.getMonthEnd(month, activity.currentYear);

            activity.dayPicker.setMaxValue(monthEnd.get(Calendar.DAY_OF_MONTH));
            activity.dayPicker.setMinValue(1);
            // Resetting the day to 1 keeps the selection inside the new month's 1..end range.
            activity.dayPicker.setValue(1); // 月变化，重置日为1
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);


            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);


            activity.minutePicker.setMaxValue(59);
            // Minutes go back to the full 0–59 range, since other months have no time floor.
            activity.minutePicker.setMinValue(0);
        } else {
            Calendar monthEnd = activity.getMonthEnd(activity.currentMonth, activity.currentYear);
            activity.dayPicker.setMaxValue(monthEnd.get(Calendar.DAY_OF_MONTH));
            // For example, with the calendar at the 14th, 09:30, the day runs 14..end, the hour
            // 9..23 and the minute 30..59. Each wheel is reset to its minimum.
            activity.dayPicker.setMinValue(calendar.get(Calendar.DAY_OF_MONTH));
            activity.dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);


            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);


            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(calendar.get(Calendar.MINUTE));
            activity.minutePicker.setValue(calendar.get(Calendar.MINUTE));
            activity.minutePicker.setFocusable(true);
            activity.minutePicker.setWrapSelectorWheel(false);
            activity.minutePicker.setFocusableInTouchMode(true);
        }
    }
}
