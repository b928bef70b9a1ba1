package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentDetailClickListener2 implements View.OnClickListener {
    final CoachStudentDetailActivity activity;

    StudentDetailClickListener2(CoachStudentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is handed straight to openClassSurplus.
        activity.openClassSurplus();
    }
}
