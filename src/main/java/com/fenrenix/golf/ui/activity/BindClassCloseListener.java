/*
 * Finishes the CoachStudentBindClassActivity it was built with when clicked; no result is set
 * before finishing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BindClassCloseListener implements View.OnClickListener {
    private final CoachStudentBindClassActivity activity;

    BindClassCloseListener(final CoachStudentBindClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }
}
