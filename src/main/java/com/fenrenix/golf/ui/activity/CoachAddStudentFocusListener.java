/*
 * Passes the focus state of the view it is attached to straight into setSearchVisible: gaining
 * focus passes true and losing it passes false.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAddStudentFocusListener implements android.view.View.OnFocusChangeListener {
    final CoachAddStudentActivity activity;

    CoachAddStudentFocusListener(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.setSearchVisible(hasFocus);
    }
}
