package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleClickListener2 implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleClickListener2(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
