package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAddStudentCloseListener implements View.OnClickListener {

    final CoachAddStudentActivity activity;

    CoachAddStudentCloseListener(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
