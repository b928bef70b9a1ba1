/*
 * When run, shows the soft keyboard for the caddy reward input field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.inputmethod.InputMethodManager;

class CaddyRewardShowKeyboardRunnable implements Runnable {
    final CaddyRewardActivity activity;

    CaddyRewardShowKeyboardRunnable(CaddyRewardActivity caddyRewardActivity) {
        this.activity = caddyRewardActivity;
    }

    public void run() {
        InputMethodManager im = (InputMethodManager) this.activity.getSystemService("input_method");
        // Flag 2 is InputMethodManager.SHOW_FORCED, which keeps the keyboard up until it is hidden
        // explicitly.
        im.showSoftInput(this.activity.rewardInput, 2);
    }
}
