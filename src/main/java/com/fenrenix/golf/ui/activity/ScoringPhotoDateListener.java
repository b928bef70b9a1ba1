/*
 * Receives a picked date for the scoring photo screen. It stores year, month and day on the
 * owner's activity and shows them as year-month-day text. Both callbacks return false.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;

class ScoringPhotoDateListener implements BirthPickerDialog.OnDatePickedListener {
    final ScoringPhotoDateClickListener owner;

    ScoringPhotoDateListener(ScoringPhotoDateClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public boolean onDatePicked(int year, int month, int day, long tar) {
        this.owner.activity.year3 = year;
        this.owner.activity.month3 = month;
        this.owner.activity.day3 = day;
        // The month is stored as received but displayed plus one; for example, a month of 0 is
        // shown as 1.
        this.owner.activity.dateTextView3.setText(this.owner.activity.year3 + "-" + (this.owner.activity.month3 + 1) + "-" + this.owner.activity.day3);
        return false;
    }

    @Override
    public boolean onCancel() {
        return false;
    }
}
