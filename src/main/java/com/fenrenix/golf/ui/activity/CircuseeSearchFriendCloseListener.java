/*
 * Close handler for the friend search detail screen; a click only finishes that activity,
 * returning to the screen beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeSearchFriendCloseListener implements View.OnClickListener {
    final CircuseeSearchFriendDetailActivity activity;

    CircuseeSearchFriendCloseListener(CircuseeSearchFriendDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
