/*
 * Keeps the minute picker from offering minutes before the reference calendar's time. Each time
 * the hour changes, the minute range is narrowed when the picked month, day and hour all match
 * that calendar.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HoleInOneWebHourPickerListener implements NumberPicker.OnValueChangeListener {

    final HoleInOneWebActivity activity;
    final Calendar calendar;

    HoleInOneWebHourPickerListener(HoleInOneWebActivity act, Calendar cal2) {
        activity = act;
        calendar = cal2;
    }

    @Override
    public void onValueChange(NumberPicker arg0, int arg1, int arg2, EditText e) {
        activity.minutePicker.setLabel("");
        int m = activity.monthPicker.getValue();
        int d = activity.dayPicker.getValue();

        // Only when month, day and hour all match the base values does the calendar's minute
        // become both the minimum and the selection. For example, with a base time of 14:35,
        // picking hour 14 on the base day allows 35 to 59 and selects 35, while hour 15 allows 0
        // to 59.
        if (activity.hourPicker.getValue() == calendar.get(Calendar.HOUR_OF_DAY)
                && m == activity.baseMonth && d == activity.baseDay) {
            activity.minutePicker
                    .setMaxValue(59);
            activity.minutePicker
                    .setMinValue(calendar.get(Calendar.MINUTE));
            activity.minutePicker
                    .setValue(calendar.get(Calendar.MINUTE));
        } else {
            activity.minutePicker
                    .setMaxValue(59);
            activity.minutePicker
                    .setMinValue(0);
        }
        // Wrapping is turned off so scrolling cannot pass from 59 back round to the minimum.
        activity.minutePicker.setFocusable(true);
        activity.minutePicker.setWrapSelectorWheel(false);
        activity.minutePicker.setFocusableInTouchMode(true);
    }
}
