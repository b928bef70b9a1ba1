/*
 * Keeps a reference to a ScoringAddPlayerItemClickListener and gives a click listener whose
 * handler leaves everything as it was.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringAddPlayerItemEmptyClickListener implements View.OnClickListener {
    final ScoringAddPlayerItemClickListener fragment;

    ScoringAddPlayerItemEmptyClickListener(final ScoringAddPlayerItemClickListener fragment) {
        this.fragment = fragment;
    }

    /**
     * A click has no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
