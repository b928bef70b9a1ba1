/*
 * Finishes the class surplus and complete screen when the button is clicked, closing it without
 * setting any result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final CoachStudentClassSurplusAndCompleteActivity owner;

    CloseActivityClickListener(CoachStudentClassSurplusAndCompleteActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View button) {
        owner.finish();
    }
}
