package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;

class DatePickerListener2 implements BirthPickerDialog.OnDatePickedListener {
    final DatePickerHost outer;

    DatePickerListener2(DatePickerHost datePickerHost) {
        this.outer = datePickerHost;
    }

    public boolean onDateSet(int year, int month, int day, long milliseconds) {
        this.outer.activity.year = year;
        this.outer.activity.month = month;
        this.outer.activity.day = day;
        // month is kept zero-based and shown plus one, without padding, so month 0 and day 9
        // display as ...-1-9.
        this.outer.activity.dateText.setText(this.outer.activity.year + "-" + (this.outer.activity.month + 1) + "-" + this.outer.activity.day);
        return false;
    }

    public boolean onCancel() {
        return false;
    }
}
