/*
 * Date callback from BirthPickerDialog. The chosen date is stored in the activity's year2, month2
 * and day2 fields and shown in dateTextView2.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;

class ScoringStartTimeDatePickerListener implements BirthPickerDialog.OnDatePickedListener {
    /**
     * Writes go through outer.activity, so the date lands in the activity owned by the click
     * listener that opened the dialog.
     */
    final ScoringStartTimePickClickListener outer;

    ScoringStartTimeDatePickerListener(ScoringStartTimePickClickListener datePickerHost) {
        this.outer = datePickerHost;
    }

    public boolean onDatePicked(int year, int month, int day, long milliseconds) {
        this.outer.activity.year2 = year;
        this.outer.activity.month2 = month;
        this.outer.activity.day2 = day;
        // month is kept zero-based and shown plus one, without padding, so month 0 and day 9
        // display as ...-1-9.
        this.outer.activity.dateTextView2.setText(this.outer.activity.year2 + "-" + (this.outer.activity.month2 + 1) + "-" + this.outer.activity.day2);
        return false;
    }

    /**
     * Cancelling leaves year2, month2, day2 and the shown text unchanged.
     */
    public boolean onCancel() {
        return false;
    }
}
