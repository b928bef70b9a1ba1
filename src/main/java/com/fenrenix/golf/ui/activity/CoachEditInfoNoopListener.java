package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoNoopListener implements View.OnClickListener {
    final CoachEditInfoClickListener5 host;

    CoachEditInfoNoopListener(CoachEditInfoClickListener5 host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
