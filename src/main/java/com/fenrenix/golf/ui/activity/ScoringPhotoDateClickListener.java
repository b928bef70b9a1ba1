/*
 * Opens a date picker for the tee-off date. The picker starts at the date stored in year3, month3
 * and day3, and allows years from 1990 to the current year.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;
import com.fenrenix.golf.util.widget.picker.PickerConfig;

class ScoringPhotoDateClickListener implements View.OnClickListener {
    final ScoringPhotoActivity activity;

    ScoringPhotoDateClickListener(ScoringPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // PickerConfig's limits are static, so this range stays in force for any later picker that
        // reads them.
        PickerConfig.minYear = 1990;
        PickerConfig.maxYear = DateUtils.getCurrentYear();
        BirthPickerDialog dialog = new BirthPickerDialog(activity, activity.year3, activity.month3, activity.day3);
        dialog.setTitleText("选择开球时间 ");
        // What to do with the picked date is left to ScoringPhotoDateListener, which receives this
        // object.
        dialog.setOnDatePickedListener(new ScoringPhotoDateListener(this));
        dialog.showDialog();
    }
}
