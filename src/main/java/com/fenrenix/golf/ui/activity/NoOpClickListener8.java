package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener8 implements View.OnClickListener {
    final ScoringCustomLeftClickListener outer;

    NoOpClickListener8(ScoringCustomLeftClickListener leftClickListener) {
        this.outer = leftClickListener;
    }

    /**
     * Clicks on this view are taken and ignored; nothing changes state.
     */
    public void onClick(View v) {
    }
}
