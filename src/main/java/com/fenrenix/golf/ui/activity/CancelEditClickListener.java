package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelEditClickListener implements View.OnClickListener {
    final CoachEditInfoClickListener5 host;

    CancelEditClickListener(CoachEditInfoClickListener5 host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
