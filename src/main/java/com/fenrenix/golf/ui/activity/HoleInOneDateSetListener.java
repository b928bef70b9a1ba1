/*
 * Copies the date picked in a date dialog into the activity's year, month and day fields, then
 * asks the activity to refresh its date text.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.DatePicker;

class HoleInOneDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final HoleInOneAddApplicantActivity activity;

    HoleInOneDateSetListener(HoleInOneAddApplicantActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        activity.year = year;
        // DatePickerDialog months run from 0 to 11, and they are stored unchanged.
        activity.month = month;
        activity.day = dayOfMonth;
        activity.updateDateText();
    }
}
