/*
 * Click handler that finishes CircuseeAddFriendActivity and returns to the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeAddFriendCloseListener implements View.OnClickListener {
    final CircuseeAddFriendActivity activity;

    CircuseeAddFriendCloseListener(CircuseeAddFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
