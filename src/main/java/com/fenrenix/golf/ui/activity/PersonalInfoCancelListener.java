package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel in the title bar: leaves the personal information screen without saving.
 */
class PersonalInfoCancelListener implements View.OnClickListener {
    final PersonalInformationActivity activity;

    PersonalInfoCancelListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
