/*
 * Cancel handler for CoachAddStudentActivity: a click only finishes the activity, so nothing is
 * added and no result is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAddStudentCancelListener implements View.OnClickListener {

    final CoachAddStudentActivity activity;

    CoachAddStudentCancelListener(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
