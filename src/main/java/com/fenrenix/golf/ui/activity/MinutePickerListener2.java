/*
 * Whenever the hour picker changes, resets the holder activity's minute picker to the full 0 to 59
 * range with no label and no wrapping; the old and new hour values are not read.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

/**
 * Hour changes outside the base year: every minute of the hour can be picked.
 */
class MinutePickerListener2 implements NumberPicker.OnValueChangeListener {
    final HoleInOneTimePickerListener holder;

    MinutePickerListener2(HoleInOneTimePickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        holder.activity.minutePicker.setLabel("");
        holder.activity.minutePicker.setMaxValue(59);
        holder.activity.minutePicker.setMinValue(0);
        holder.activity.minutePicker.setFocusable(true);
        // Without wrapping, scrolling stops at 0 and 59 instead of cycling round.
        holder.activity.minutePicker.setWrapSelectorWheel(false);
        holder.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
