/*
 * Closes the friend detail screen on click by finishing its activity, with no result set for the
 * caller.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FriendDetailCloseClickListener implements View.OnClickListener {
    final CircuseeFriendDetailActivity owner;

    FriendDetailCloseClickListener(CircuseeFriendDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
