package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener11 implements View.OnClickListener {
    final ScoringAddPlayerItemClickListener fragment;

    EmptyClickListener11(final ScoringAddPlayerItemClickListener fragment) {
        this.fragment = fragment;
    }

    /**
     * A click has no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
