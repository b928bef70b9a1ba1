/*
 * Click listener that closes CaddyNewRegisterActivity, returning to the screen beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final CaddyNewRegisterActivity activity;

    RegisterBackListener(CaddyNewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
