/*
 * Writes the owner activity's chosen date into its date text as year-month-day with no zero
 * padding. The month is stored zero-based and shown plus one, so month 0 and day 5 end in -1-5.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DateSetClickListener implements View.OnClickListener {
    final ScoringDateMessageHandler owner;

    DateSetClickListener(ScoringDateMessageHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dateTextView.setText(owner.activity.year + "-" + (owner.activity.month + 1) + "-" + owner.activity.day);
    }
}
