/*
 * Click handler that writes the activity's stored date into dateTextView3 as year-month-day.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringDateClickListener implements View.OnClickListener {
    final ScoringPhotoTimeCallback holder;

    ScoringDateClickListener(final ScoringPhotoTimeCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // month is held zero-based, so 1 is added; year Y, month 0, day 5 shows "Y-1-5", with no
        // zero padding.
        holder.activity.dateTextView3.setText(holder.activity.year + "-" + (holder.activity.month + 1) + "-" + holder.activity.day);
    }
}
