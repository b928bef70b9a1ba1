package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneCloseListener2 implements View.OnClickListener {

    final HoleInOneAddApplicantActivity activity;

    HoleInOneCloseListener2(HoleInOneAddApplicantActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity, returning to the screen below it.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
