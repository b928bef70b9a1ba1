/*
 * Click listener that closes CoachMainActivity by calling finish(), whichever view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishListener implements View.OnClickListener {
    final CoachMainActivity activity;

    FinishListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
