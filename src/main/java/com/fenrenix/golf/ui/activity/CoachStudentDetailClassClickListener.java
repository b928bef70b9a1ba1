/*
 * Click listener for CoachStudentDetailActivity. Its only work is to call that activity's
 * openClassSurplus, so any change in behaviour is made in the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachStudentDetailClassClickListener implements View.OnClickListener {
    final CoachStudentDetailActivity activity;

    CoachStudentDetailClassClickListener(CoachStudentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is handed straight to openClassSurplus.
        activity.openClassSurplus();
    }
}
