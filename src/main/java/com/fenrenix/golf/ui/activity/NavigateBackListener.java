/*
 * Click handler that finishes the activity it reaches through its CoachEditInfoBackClickListener
 * host.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NavigateBackListener implements View.OnClickListener {
    final CoachEditInfoBackClickListener host;

    NavigateBackListener(CoachEditInfoBackClickListener host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.activity.finish();
    }
}
