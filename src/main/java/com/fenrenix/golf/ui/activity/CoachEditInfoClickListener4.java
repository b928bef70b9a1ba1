package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoClickListener4 implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoClickListener4(CoachEditInfoActivity ctx) {
        activity = ctx;
    }

    /**
     * Clicks are accepted but cause no action.
     */
    public void onClick(View view) {
    }
}
