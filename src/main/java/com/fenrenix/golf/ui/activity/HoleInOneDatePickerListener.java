/*
 * Resets the day, hour and minute wheels of the hole-in-one time picker each time the watched
 * picker changes value. If the chosen month differs from the activity's baseMonth, the wheels get
 * their full ranges: day from 1 to the month's last day in baseYear with day set to 1, hours 0 to
 * 23, minutes 0 to 59. In the base month the lower bounds and values come from the shared
 * calendar, so no earlier day, hour or minute than that moment can be picked.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HoleInOneDatePickerListener implements NumberPicker.OnValueChangeListener {

    /**
     * Gives access to the activity's pickers and base month and year, and to the reference
     * calendar read in the same-month branch.
     */
    final HoleInOneTimePickerListener state;

    HoleInOneDatePickerListener(HoleInOneTimePickerListener state) {
        this.state = state;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1, EditText editText) {
        state.activity.dayPicker.setLabel("日");
        int month = state.activity.monthPicker.getValue();
        // The month is compared with baseMonth only, not the year; all day counts use baseYear.
        if (month != state.activity.baseMonth) {
            // The last day comes from the DAY_OF_MONTH of the calendar returned for the chosen
            // month, so a month of 30 days gives a day wheel of 1 to 30.
            Calendar calendar = state.activity.getLastDayOfMonth(month, state.activity.baseYear);
            state.activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
            state.activity.dayPicker.setMinValue(1);
            state.activity.dayPicker.setValue(1);
            state.activity.dayPicker.setFocusable(true);
            state.activity.dayPicker.setWrapSelectorWheel(false);
            state.activity.dayPicker.setFocusableInTouchMode(true);
            // Hour and minute get their full ranges here but no new value, unlike the day wheel
            // which goes back to 1.
            state.activity.hourPicker.setMaxValue(23);
            state.activity.hourPicker.setMinValue(0);
            state.activity.hourPicker.setFocusable(true);
            state.activity.hourPicker.setWrapSelectorWheel(false);
            state.activity.hourPicker.setFocusableInTouchMode(true);
            state.activity.minutePicker.setMaxValue(59);
            state.activity.minutePicker.setMinValue(0);
        } else {
            // Example: if the calendar reads day 14 at 09:30, days run from 14 to the month's last
            // day starting at 14, hours 9 to 23 starting at 9, and minutes 30 to 59 starting at
            // 30.
            Calendar calendar = state.activity.getLastDayOfMonth(state.activity.baseMonth, state.activity.baseYear);
            state.activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
            state.activity.dayPicker.setMinValue(state.calendar.get(Calendar.DAY_OF_MONTH));
            state.activity.dayPicker.setValue(state.calendar.get(Calendar.DAY_OF_MONTH));
            state.activity.dayPicker.setFocusable(true);
            state.activity.dayPicker.setWrapSelectorWheel(false);
            state.activity.dayPicker.setFocusableInTouchMode(true);
            state.activity.hourPicker.setMaxValue(23);
            state.activity.hourPicker.setMinValue(state.calendar.get(Calendar.HOUR_OF_DAY));
            state.activity.hourPicker.setValue(state.calendar.get(Calendar.HOUR_OF_DAY));
            state.activity.hourPicker.setFocusable(true);
            state.activity.hourPicker.setWrapSelectorWheel(false);
            state.activity.hourPicker.setFocusableInTouchMode(true);
            state.activity.minutePicker.setMaxValue(59);
            state.activity.minutePicker.setMinValue(state.calendar.get(Calendar.MINUTE));
            state.activity.minutePicker.setValue(state.calendar.get(Calendar.MINUTE));
        }
        // These three settings run after either branch, so the minute wheel ends non-wrapping and
        // focusable in both cases.
        state.activity.minutePicker.setFocusable(true);
        state.activity.minutePicker.setWrapSelectorWheel(false);
        state.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
