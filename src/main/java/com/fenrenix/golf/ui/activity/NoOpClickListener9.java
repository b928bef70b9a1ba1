package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that ignores clicks.
class NoOpClickListener9 implements View.OnClickListener {
    final ScoringHolder owner;

    NoOpClickListener9(ScoringHolder scoringHolder) {
        this.owner = scoringHolder;
    }

    @Override
    public void onClick(View view) {}
}
