/*
 * Opens the scoring chart screen on click, with no extras; the history screen is not finished and
 * stays behind it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringChartClickListener implements View.OnClickListener {
    final ScoringHistoryActivity activity;

    ScoringChartClickListener(ScoringHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScoringChartActivity.class);
        activity.startActivity(intent);
    }
}
