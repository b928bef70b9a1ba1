/*
 * Writes a picked date into the photo screen's fields and date label when its view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoDateSetListener implements View.OnClickListener {
    final ScoringPhotoTimeCallback owner;
    final int year;
    final int month;
    final int day;

    ScoringPhotoDateSetListener(ScoringPhotoTimeCallback owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        owner.activity.year3 = year;
        // month3 is stored zero-based, so a picked month 7 is saved as 6. The label adds 1 back,
        // so the text reads year-7-day.
        owner.activity.month3 = month - 1;
        owner.activity.day3 = day;
        owner.activity.dateTextView3.setText(owner.activity.year3 + "-" + (owner.activity.month3 + 1) + "-" + owner.activity.day3);
    }
}
