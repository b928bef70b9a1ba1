package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * "客服" of the verification screen: calls the service line.
 */
class ServiceClickListener implements View.OnClickListener {
    final NewVerificationRegisteredActivity activity;

    ServiceClickListener(NewVerificationRegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callHotPhone();
    }
}
