/*
 * Closes the coach homework screen by finishing the activity when the button is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseListener implements View.OnClickListener {
    final CoachHomeworkActivity activity;

    CloseListener(CoachHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
