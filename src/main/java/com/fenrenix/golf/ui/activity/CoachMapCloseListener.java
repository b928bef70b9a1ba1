/*
 * Click handler that closes the coach map screen by calling finish on its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMapCloseListener implements View.OnClickListener {
    final CoachMapActivity activity;

    CoachMapCloseListener(CoachMapActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
