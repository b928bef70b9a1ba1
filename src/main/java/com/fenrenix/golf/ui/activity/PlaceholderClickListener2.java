package com.fenrenix.golf.ui.activity;

import android.view.View;

class PlaceholderClickListener2 implements View.OnClickListener {
    final HoleInOneSwipeListener2 host;

    PlaceholderClickListener2(HoleInOneSwipeListener2 host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
