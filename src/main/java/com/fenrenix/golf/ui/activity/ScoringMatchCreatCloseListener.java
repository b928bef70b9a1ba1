/*
 * Calls finish on the stored ScoringMatchCreatActivity and does nothing else, so nothing entered
 * is submitted here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the match-creation screen. No result is set.
 */
class ScoringMatchCreatCloseListener implements View.OnClickListener {
    final ScoringMatchCreatActivity activity;

    ScoringMatchCreatCloseListener(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
