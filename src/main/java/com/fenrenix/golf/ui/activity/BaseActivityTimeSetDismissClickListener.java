/*
 * Dialog button listener that sets timeSelected back to false on the activity reached through its
 * BaseActivityTimeSetListener.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class BaseActivityTimeSetDismissClickListener implements DialogInterface.OnClickListener {
    final BaseActivityTimeSetListener owner;

    BaseActivityTimeSetDismissClickListener(BaseActivityTimeSetListener holder) {
        owner = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.timeSelected = false;
    }
}
