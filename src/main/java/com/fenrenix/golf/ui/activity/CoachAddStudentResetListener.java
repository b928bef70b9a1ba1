/*
 * Resets the add-student search. Shows the search layout, empties the input, removes its focus,
 * hides its cursor, and hides the no-result image and the student list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAddStudentResetListener implements View.OnClickListener {
    final CoachAddStudentActivity activity;

    CoachAddStudentResetListener(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchInput.setText("");
        activity.searchInput.clearFocus();
        activity.searchInput.setCursorVisible(false);
        activity.noResultImage.setVisibility(View.GONE);
        activity.studentList.setVisibility(View.GONE);
    }
}
