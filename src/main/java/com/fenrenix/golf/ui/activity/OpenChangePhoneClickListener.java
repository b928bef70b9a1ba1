package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChangPhoneActivity with no extras and expects no result.
 */
class OpenChangePhoneClickListener implements View.OnClickListener {
    final PersonalEditInfoActivity activity;

    OpenChangePhoneClickListener(PersonalEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangPhoneActivity.class);
        activity.startActivity(intent);
    }
}
