/*
 * When the hour changes, clears the hour label and resets the hour picker to 0–23 and the minute
 * picker to 0–59. Both have wrapping off and are focusable in touch mode.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

class HourPickerChangeListener implements NumberPicker.OnValueChangeListener {


    final com.fenrenix.golf.ui.activity.TeamMatchDateTimeListener owner;

    HourPickerChangeListener(TeamMatchDateTimeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        owner.activity.hourPicker.setLabel("");
        owner.activity.yearPicker.getValue();
        owner.activity.monthPicker.getValue();

        // The full ranges are set each time, so any narrower limits set earlier on these pickers
        // are lifted.
        owner.activity.hourPicker.setMaxValue(23);
        owner.activity.hourPicker.setMinValue(0);
        owner.activity.hourPicker.setFocusable(true);
        owner.activity.hourPicker.setWrapSelectorWheel(false);
        owner.activity.hourPicker
                .setFocusableInTouchMode(true);

        owner.activity.minutePicker.setMaxValue(59);
        owner.activity.minutePicker.setMinValue(0);
        owner.activity.minutePicker.setFocusable(true);
        owner.activity.minutePicker.setWrapSelectorWheel(false);
        owner.activity.minutePicker
                .setFocusableInTouchMode(true);
    }
}
