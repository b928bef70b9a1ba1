package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the CoachMainActivity when the view it is attached to is clicked.
 */
class CoachMainFinishListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachMainFinishListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
