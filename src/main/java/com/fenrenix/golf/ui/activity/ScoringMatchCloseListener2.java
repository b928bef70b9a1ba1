package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the match-creation screen. No result is set.
 */
class ScoringMatchCloseListener2 implements View.OnClickListener {
    final ScoringMatchCreatActivity activity;

    ScoringMatchCloseListener2(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
