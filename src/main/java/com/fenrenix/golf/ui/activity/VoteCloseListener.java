/*
 * Click handler that closes the vote screen by calling finish on its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VoteCloseListener implements View.OnClickListener {
    final VoteActivity activity;

    VoteCloseListener(VoteActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
