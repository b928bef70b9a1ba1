/*
 * Value listener for StudentSelectCoachActivity's time pickers. On each change it resets the
 * minute picker's range, so that for today's date and current hour only minutes from the current
 * minute onward can be chosen.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class StudentTimePickerListener implements NumberPicker.OnValueChangeListener {
    final StudentSelectCoachActivity activity;

    StudentTimePickerListener(final StudentSelectCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int val, final EditText editText) {
        activity.minutePicker.setLabel("");
        activity.minutePicker.setFocusable(true);
        activity.minutePicker.setWrapSelectorWheel(false);        //设置picker 是不是 循环滚动
        activity.minutePicker.setFocusableInTouchMode(true);
        final int curPickerMonth = activity.monthPicker.getValue();
        final int curPickerDay = activity.dayPicker.getValue();

        // month4 is compared after adding 1, so it is zero-based while the month picker is
        // one-based; the hour must equal hour3 and the day must equal day4.
        if (activity.hourPicker.getValue() == activity.hour3 && curPickerMonth == activity.month4 + 1 && curPickerDay == activity.day4) {
            activity.minutePicker.setMaxValue(59);
            // With the calendar at minute 40, the minute picker runs from 40 to 59 and starts at
            // 40.
            activity.minutePicker.setMinValue(activity.calendar.get(Calendar.MINUTE));   //当天时间要大于当前的分钟
            activity.minutePicker.setValue(activity.calendar.get(Calendar.MINUTE));
        } else {
            // Any other day or hour opens the full 0 to 59 range and resets the value to 0, which
            // discards the earlier minute choice.
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
            activity.minutePicker.setValue(0);
        }
    }
}
