/*
 * Keeps the MoreActivity passed in and finishes it on any click, so the screen below it on the
 * back stack shows again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * MoreActivity's back button: closes the screen.
 */
class MoreBackListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreBackListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
