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
     * When hourText and minuteText match hourPicker and minutePicker, the two pickers are limited
     * to start at the calendar's current hour and minute. Otherwise they use the full 0–23 and
     * 0–59 ranges.
     */
    public void onValueChange(NumberPicker numberpicker, int i, int j, EditText edittext)
    {
        owner.activity.peopleCount.setLabel("");
        int k = owner.activity.hourText.getValue();
        if (owner.activity.minuteText.getValue() == owner.activity.minutePicker && k == owner.activity.hourPicker)
        {
            owner.activity.peopleCount.setMaxValue(23);
            // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE. For example, at 14:30 the hour
            // picker starts at 14 and the minute picker at 30.
            owner.activity.peopleCount.setMinValue(owner.calendar.get(11));
            owner.activity.peopleCount.setValue(owner.calendar.get(11));
            owner.activity.peopleCount.setFocusable(true);
            owner.activity.peopleCount.setWrapSelectorWheel(false);
            owner.activity.peopleCount.setFocusableInTouchMode(true);
            owner.activity.peopleCountView.setMaxValue(59);
            owner.activity.peopleCountView.setMinValue(owner.calendar.get(12));
            owner.activity.peopleCountView.setValue(owner.calendar.get(12));
        } else
        {
            owner.activity.peopleCount.setMaxValue(23);
            // Only the range is widened here; no value is set.
            owner.activity.peopleCount.setMinValue(0);
            owner.activity.peopleCount.setFocusable(true);
            owner.activity.peopleCount.setWrapSelectorWheel(false);
            owner.activity.peopleCount.setFocusableInTouchMode(true);
            owner.activity.peopleCountView.setMaxValue(59);
            owner.activity.peopleCountView.setMinValue(0);
        }
        // Applies in both branches. With wrapping off, the wheel stops at its limits.
        owner.activity.peopleCountView.setFocusable(true);
        owner.activity.peopleCountView.setWrapSelectorWheel(false);
        owner.activity.peopleCountView.setFocusableInTouchMode(true);
    }
}
