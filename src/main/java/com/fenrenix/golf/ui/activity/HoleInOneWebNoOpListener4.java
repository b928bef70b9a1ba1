/*
 * Click listener whose handler does nothing; it stores the
 * HoleInOneWebActivity.DateConfirmClickListener passed to its constructor but never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebNoOpListener4 implements View.OnClickListener {
    private final HoleInOneWebActivity.DateConfirmClickListener navigator;

    HoleInOneWebNoOpListener4(final HoleInOneWebActivity.DateConfirmClickListener navigator) {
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
