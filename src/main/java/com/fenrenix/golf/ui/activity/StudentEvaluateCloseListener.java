package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Finishes the coach evaluation activity when the attached view is clicked, closing the screen.
 */
class StudentEvaluateCloseListener implements View.OnClickListener {
    final StudentEvaluateCoachActivity activity;

    StudentEvaluateCloseListener(StudentEvaluateCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
