/*
 * Opens a date picker for the tee-off date, seeded with the activity's year2, month2 and day2. The
 * chosen date goes to ScoringStartTimeDatePickerListener, which is given this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;
import com.fenrenix.golf.util.widget.picker.PickerConfig;

class ScoringStartTimePickClickListener implements View.OnClickListener {

    final ScoringActivity activity;

    ScoringStartTimePickClickListener(ScoringActivity scoringActivity) {
        this.activity = scoringActivity;
    }

    @Override
    public void onClick(View v) {
        // These are shared static bounds, so they must be set before the dialog is built, giving a
        // year range from 1990 to the current year.
        PickerConfig.minYear = 1990;
        PickerConfig.maxYear = DateUtils.getCurrentYear();
        BirthPickerDialog birthdatePickerDialog = new BirthPickerDialog(this.activity, this.activity.year2, this.activity.month2, this.activity.day2);
        birthdatePickerDialog.setTitle("选择开球时间 ");
        birthdatePickerDialog.setListener(new ScoringStartTimeDatePickerListener(this));
        birthdatePickerDialog.show();

    }
}
