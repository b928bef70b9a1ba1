package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Handles clicks by doing nothing.
 */
class ScoringControlClickListener2 implements View.OnClickListener {

    final ScoringControlActivity activity;

    ScoringControlClickListener2(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
