/*
 * Click handler that finishes its activity, removing that screen from the back stack when the view
 * is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeAddAttentionCloseListener implements View.OnClickListener {
    final CircuseeAddAttentionActivity activity;

    CircuseeAddAttentionCloseListener(CircuseeAddAttentionActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
