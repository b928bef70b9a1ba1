/*
 * On any value change, clears the host activity's minute picker label, resets it to a 0–59 range
 * without wrapping, and makes it focusable; the old and new values and the edit text are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

class MinutePickerChangeListener implements NumberPicker.OnValueChangeListener {

		final TeamMatchDateTimeListener host;

		MinutePickerChangeListener(TeamMatchDateTimeListener dateTimeListener) {
			host = dateTimeListener;
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal,EditText editText) {
			
			host.activity.minutePicker.setLabel("");
			host.activity.minutePicker.setMaxValue(59);
			host.activity.minutePicker.setMinValue(0);
			host.activity.minutePicker.setFocusable(true);
			host.activity.minutePicker.setWrapSelectorWheel(false);
			host.activity.minutePicker.setFocusableInTouchMode(true);
			
		}
}
