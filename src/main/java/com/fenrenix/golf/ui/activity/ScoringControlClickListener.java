/*
 * Click listener bound to ScoringControlActivity whose onClick is empty, so its view ignores
 * clicks.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringControlClickListener implements View.OnClickListener {
    final ScoringControlActivity activity;

    ScoringControlClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
