/*
 * Dismisses the relay dialog of the friend detail activity on click; relayDialog must already be
 * set, or this throws.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final CircuseeSearchFriendDetailActivity activity;

    DialogDismissClickListener(CircuseeSearchFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.relayDialog.dismiss();
    }
}
