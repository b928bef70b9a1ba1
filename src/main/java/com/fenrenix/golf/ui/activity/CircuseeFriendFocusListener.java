/*
 * Focus listener bound to CircuseeFriendDetailActivity that ignores every focus change, so
 * attaching it has no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeFriendFocusListener implements View.OnFocusChangeListener {
    final CircuseeFriendDetailActivity activity;

    CircuseeFriendFocusListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
