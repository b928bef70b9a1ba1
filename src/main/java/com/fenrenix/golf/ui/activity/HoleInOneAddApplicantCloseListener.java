/*
 * Closes the add-applicant screen by finishing the owning activity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneAddApplicantCloseListener implements View.OnClickListener {

    final HoleInOneAddApplicantActivity activity;

    HoleInOneAddApplicantCloseListener(HoleInOneAddApplicantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
