package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebNoopListener implements View.OnClickListener {
    private final HoleInOneWebActivity.HoleInOneWebHolder navigator;

    HoleInOneWebNoopListener(final HoleInOneWebActivity.HoleInOneWebHolder navigator) {
        this.navigator = navigator;
    }

    /**
     * Clicks on this view have no effect.
     */
    @Override
    public void onClick(View paramView) {
        // ignore
    }
}
