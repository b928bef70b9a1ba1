package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
    private final CoachRegistActivity activity;

    FinishClickListener4(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
