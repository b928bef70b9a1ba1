/*
 * Copies the year, month and day picked in a date dialog onto the applicant detail activity, then
 * has it show the selected date.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class HoleInOneApplicantDetailDateSetListener implements DatePickerDialog.OnDateSetListener {
    final HoleInOneApplicantDetailActivity activity;

    HoleInOneApplicantDetailDateSetListener(HoleInOneApplicantDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // The platform picker's monthOfYear is zero-based, so January arrives as 0 and is stored
        // that way.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.showSelectedDate();
    }
}
