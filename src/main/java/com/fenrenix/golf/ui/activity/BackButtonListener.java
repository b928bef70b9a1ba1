/*
 * Closes the scoring chart screen when the attached view is clicked, by finishing the activity
 * given to the constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final ScoringChartActivity activity;

    BackButtonListener(ScoringChartActivity scoringChartActivity) {
        this.activity = scoringChartActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();

    }
}
