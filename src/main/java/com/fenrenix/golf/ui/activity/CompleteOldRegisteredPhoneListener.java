package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Phone button of the old-member completion screen: calls the service line.
 */
class CompleteOldRegisteredPhoneListener implements View.OnClickListener {
    final CompleteOldRegidteredActivity activity;

    CompleteOldRegisteredPhoneListener(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callHotPhone();
    }
}
