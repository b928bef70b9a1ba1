/*
 * Click listener that closes CaddyUserMainActivity by calling finish, returning to the screen
 * beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyUserMainCloseListener implements View.OnClickListener {
    final CaddyUserMainActivity activity;

    CaddyUserMainCloseListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
