/*
 * Reacts to a change in the date pickers by resetting the ranges of the hour and minute pickers.
 * It reads the activity's pickers and base date through its owner listener and takes the earliest
 * allowed time from the owner's calendar. Both branches leave the hour and minute pickers
 * focusable with wheel wrapping turned off.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

class DateTimePickerListener
    implements com.fenrenix.golf.util.widget.view.NumberPicker.OnValueChangeListener
{
    final HoleInOneTimePickerListener owner;

    DateTimePickerListener(HoleInOneTimePickerListener holeinonetimepickerlistener)
    {
        owner = holeinonetimepickerlistener;
    }

    /**
     * When the picked month and day are the base month and day, the hour and minute pickers are
     * limited to start at the calendar's current hour and minute. Otherwise they use the full 0–23
     * and 0–59 ranges.
     */
    public void onValueChange(NumberPicker numberpicker, int i, int j, EditText edittext)
    {
        owner.activity.hourPicker.setLabel("");
        int k = owner.activity.dayPicker.getValue();
        if (owner.activity.monthPicker.getValue() == owner.activity.baseMonth && k == owner.activity.baseDay)
        {
            owner.activity.hourPicker.setMaxValue(23);
            // If the calendar reads 14:35, the hour range is 14 to 23 and the minute range 35 to
            // 59, each set to its minimum.
            owner.activity.hourPicker.setMinValue(owner.calendar.get(11));
            owner.activity.hourPicker.setValue(owner.calendar.get(11));
            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker.setFocusableInTouchMode(true);
            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(owner.calendar.get(12));
            owner.activity.minutePicker.setValue(owner.calendar.get(12));
        } else
        {
            owner.activity.hourPicker.setMaxValue(23);
            // On other dates the minimums go back to 0, while the current hour and minute values
            // stay as they were.
            owner.activity.hourPicker.setMinValue(0);
            owner.activity.hourPicker.setFocusable(true);
            owner.activity.hourPicker.setWrapSelectorWheel(false);
            owner.activity.hourPicker.setFocusableInTouchMode(true);
            owner.activity.minutePicker.setMaxValue(59);
            owner.activity.minutePicker.setMinValue(0);
        }
        // The minute focus and wrap settings are shared by both branches, so they follow the if.
        owner.activity.minutePicker.setFocusable(true);
        owner.activity.minutePicker.setWrapSelectorWheel(false);
        owner.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
