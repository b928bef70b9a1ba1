/*
 * Click handler on the personal edit screen that hands phone changes to a separate activity. This
 * screen is not told when that activity finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChangPhoneActivity with no extras and expects no result.
 */
class PhoneClickListener implements View.OnClickListener {
    final PersonalEditInfoActivity activity;

    PhoneClickListener(PersonalEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangPhoneActivity.class);
        activity.startActivity(intent);
    }
}
