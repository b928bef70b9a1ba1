/*
 * Click handler that starts the match by calling ScoringActivity.startMatch.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringStartClickListener implements View.OnClickListener {

    final ScoringActivity activity;

    ScoringStartClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startMatch();
    }
}
