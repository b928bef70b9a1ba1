package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * MoreActivity's menu button: the screen has no menu to show, so the click does nothing.
 */
class MoreMenuListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreMenuListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
