package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The cancel button of the delete-scoring dialog: the click has no effect.
 */
class NoOpClickListener4 implements View.OnClickListener {
    final ScoringSwipeMenuListener owner;

    NoOpClickListener4(ScoringSwipeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
