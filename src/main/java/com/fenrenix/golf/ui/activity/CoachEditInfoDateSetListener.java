/*
 * Stores the date chosen in a DatePickerDialog on the held CoachEditInfoActivity and asks it to
 * refresh its date text.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CoachEditInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoDateSetListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

        public void onDateSet(DatePicker picker, int year, int month, int day) {
            activity.pickYear = year;
            // The picker reports the month zero-based (0 is January) and it is stored unchanged,
            // so any display must add one.
            activity.pickMonth = month;
            activity.pickDay = day;
            // Called after all three fields are set, so the text is built from the complete new
            // date.
            activity.updateDateText();
        }
}
