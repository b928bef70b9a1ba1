package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentNoopClickListener implements View.OnClickListener {
    final AddPlayerHost host;

    StudentNoopClickListener(AddPlayerHost host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
