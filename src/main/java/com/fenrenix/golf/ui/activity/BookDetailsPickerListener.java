/*
 * Picker change listener that, after any wheel change, relabels the day wheel and resets the day,
 * hour and minute ranges of the activity reached through its DatePickerListener host.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class BookDetailsPickerListener implements NumberPicker.OnValueChangeListener {
    private final DatePickerListener host;

    BookDetailsPickerListener(DatePickerListener host) {
        this.host = host;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        host.activity.dayPicker.setLabel("日");
        int month = host.activity.monthPicker.getValue();

        // 月变化时，获取月末日
        Calendar monthEnd = host.activity.getLastDayOfMonth(month, host.activity.currentYear + 1);
        // 重新设置每月最大天，小时数
        host.activity.dayPicker.setMaxValue(monthEnd.get(Calendar.DAY_OF_MONTH));
        // Days run from 1 to the DAY_OF_MONTH of the Calendar returned for the selected month in
        // currentYear + 1. The range therefore follows the year after currentYear, not currentYear
        // itself.
        host.activity.dayPicker.setMinValue(1);
        host.activity.dayPicker.setFocusable(true);
        host.activity.dayPicker.setWrapSelectorWheel(false);
        host.activity.dayPicker.setFocusableInTouchMode(true);


        // Hour and minute wheels are reset to the full 0–23 and 0–59 ranges without wrapping,
        // whatever month is chosen.
        host.activity.hourPicker.setMaxValue(23);
        host.activity.hourPicker.setMinValue(0);
        host.activity.hourPicker.setFocusable(true);
        host.activity.hourPicker.setWrapSelectorWheel(false);
        host.activity.hourPicker.setFocusableInTouchMode(true);


        host.activity.minutePicker.setMaxValue(59);
        host.activity.minutePicker.setMinValue(0);
        host.activity.minutePicker.setFocusable(true);
        host.activity.minutePicker.setWrapSelectorWheel(false);
        host.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
