/*
 * Click listener that closes NewVerificationRegisteredActivity, the screen given to its
 * constructor, and takes no other action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VerificationBackListener implements View.OnClickListener {
    final NewVerificationRegisteredActivity activity;

    VerificationBackListener(NewVerificationRegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
