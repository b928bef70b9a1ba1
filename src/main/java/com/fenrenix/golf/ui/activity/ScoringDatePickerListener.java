/*
 * Stores the birth date picked in the dialog on the owner's fragment and refreshes the age shown
 * from it.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;

class ScoringDatePickerListener implements BirthPickerDialog.OnDatePickedListener {
    final BirthdayPickClickListener owner;

    ScoringDatePickerListener(BirthdayPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDatePicked(int year, int month, int day, long timestamp) {
        owner.fragment.birthYear = year;
        owner.fragment.birthMonth = month;
        owner.fragment.birthDay = day;
        // The three fields are set before updateAgeDisplay, so the display reads the new date. The
        // timestamp argument is not used.
        owner.fragment.updateAgeDisplay();
        return false;
    }

    @Override
    public boolean onCancel() {
        return false;
    }
}
