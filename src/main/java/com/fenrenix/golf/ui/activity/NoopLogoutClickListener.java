package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Clicks on this listener do nothing.
 */
class NoopLogoutClickListener implements View.OnClickListener {
    final LogoutHolder holder;

    NoopLogoutClickListener(LogoutHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
