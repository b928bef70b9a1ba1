package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener8 implements View.OnClickListener {
    final ActivityHolder outer;

    NoOpClickListener8(ActivityHolder activityHolder) {
        this.outer = activityHolder;
    }

    /**
     * Clicks on this view are taken and ignored; nothing changes state.
     */
    public void onClick(View v) {
    }
}
