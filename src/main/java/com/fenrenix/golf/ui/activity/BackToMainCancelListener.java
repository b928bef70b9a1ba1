/*
 * The LogoutHolder passed in is stored but never read, so it has no effect on what a click does.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Clicks on this listener do nothing.
 */
class BackToMainCancelListener implements View.OnClickListener {
    final LogoutHolder holder;

    BackToMainCancelListener(LogoutHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
