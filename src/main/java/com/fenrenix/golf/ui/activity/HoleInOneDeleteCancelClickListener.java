/*
 * Cancel button listener for the swipe-delete confirmation; it keeps the
 * HoleInOneSwipeDeleteListener that created it but never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneDeleteCancelClickListener implements View.OnClickListener {
    final HoleInOneSwipeDeleteListener host;

    HoleInOneDeleteCancelClickListener(HoleInOneSwipeDeleteListener host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
