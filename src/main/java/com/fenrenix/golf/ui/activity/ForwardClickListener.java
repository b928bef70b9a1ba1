/*
 * Forwards a click to the hot phone call on the activity held by the given logout click listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final MainLogoutClickListener target;

    ForwardClickListener(MainLogoutClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.activity.callHotPhone();
    }
}
