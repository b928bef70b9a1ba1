/*
 * A click listener tied to a ScoringSummaryActivity. Setting it on a view makes taps on that view
 * do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelListener implements View.OnClickListener {
    final ScoringSummaryActivity activity;

    CancelListener(ScoringSummaryActivity scoringSummaryActivity) {
        this.activity = scoringSummaryActivity;
    }

    /**
     * Clicks are taken with no action.
     */
    @Override
    public void onClick(View view) {
    }
}
