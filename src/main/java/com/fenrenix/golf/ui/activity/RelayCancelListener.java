/*
 * Dismisses the relay dialog held by a CircuseeFriendDetailActivity when the view is clicked, and
 * leaves the activity itself open.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RelayCancelListener implements View.OnClickListener {

    final CircuseeFriendDetailActivity activity;

    RelayCancelListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.relayDialog.dismiss();
    }
}
