/*
 * Closes the coach detail phone dialog on click, checking isShowing first so that a click while it
 * is hidden does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final CoachDetailActivity activity;

    PopupDismissClickListener(CoachDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.phoneDialog.isShowing()) {
            this.activity.phoneDialog.dismiss();
        }
    }
}
