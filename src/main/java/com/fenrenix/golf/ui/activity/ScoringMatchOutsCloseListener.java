/*
 * Click handler that finishes the match scoring screen it was given; no result is set before
 * finishing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringMatchOutsCloseListener implements View.OnClickListener {
    final ScoringMatchOutsActivity activity;

    ScoringMatchOutsCloseListener(ScoringMatchOutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
