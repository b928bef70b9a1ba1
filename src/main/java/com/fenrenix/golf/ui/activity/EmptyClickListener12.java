package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener12 implements View.OnClickListener {
    final CaddyRewardHandler owner;

    EmptyClickListener12(CaddyRewardHandler owner) {
        this.owner = owner;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
