package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HourChangeListener implements NumberPicker.OnValueChangeListener {
    final Calendar calendar;
    final BookDetailsStadiumActivity activity;

    HourChangeListener(BookDetailsStadiumActivity bookDetailsStadiumActivity, Calendar calendar) {
        this.activity = bookDetailsStadiumActivity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i2, EditText editText) {
        this.activity.minutePicker.setLabel("");
        int value = this.activity.monthPicker.getValue();
        i = this.activity.dayPicker.getValue();
        if (this.activity.hourPicker.getValue() == this.calendar.get(11) && value == this.activity.currentMonth && i == this.activity.currentDay) {
            this.activity.minutePicker.setMaxValue(59);
            this.activity.minutePicker.setMinValue(this.calendar.get(12));
        } else {
            this.activity.minutePicker.setMaxValue(59);
            this.activity.minutePicker.setMinValue(0);
        }
        this.activity.minutePicker.setFocusable(true);
        this.activity.minutePicker.setWrapSelectorWheel(false);
        this.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
