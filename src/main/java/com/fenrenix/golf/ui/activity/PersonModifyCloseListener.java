package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonModifyCloseListener implements View.OnClickListener {
    final PersonModifyUserInfoActivity activity;

    PersonModifyCloseListener(PersonModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity without submitting anything first.
        activity.finish();
    }
}
