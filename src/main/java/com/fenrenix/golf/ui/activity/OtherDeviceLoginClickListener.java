/*
 * Button handler held by a MainCallNotifyListener through the owner field; its onClick body is
 * empty.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OtherDeviceLoginClickListener implements View.OnClickListener {

    final MainCallNotifyListener owner;

    OtherDeviceLoginClickListener(MainCallNotifyListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View arg0) {
        // Clicks are ignored
    }
}
