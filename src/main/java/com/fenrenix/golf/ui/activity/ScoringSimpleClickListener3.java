package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Click handler for ScoringSimpleActivity. A click has no effect.
 */
class ScoringSimpleClickListener3 implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleClickListener3(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
