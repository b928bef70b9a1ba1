package com.fenrenix.golf.ui.activity;

import android.view.View;

class NavigateBackListener implements View.OnClickListener {
    final CoachEditInfoClickListener5 host;

    NavigateBackListener(CoachEditInfoClickListener5 host) {
        this.host = host;
    }

    /**
     * Finishes the host's activity, going back one screen.
     */
    public void onClick(View v) {
        host.activity.finish();
    }
}
