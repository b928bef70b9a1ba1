package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The cancel button of the delete-scoring dialog: the click has no effect.
 */
class ScoringSwipeMenuNoOpClickListener implements View.OnClickListener {
    final ScoringSwipeMenuListener owner;

    ScoringSwipeMenuNoOpClickListener(ScoringSwipeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
