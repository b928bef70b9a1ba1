/*
 * Opens MemberToTakePicActivity from the user icon; its result comes back under request code 1000.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class UserIconClickListener implements View.OnClickListener {
    final PersonModifyUserInfoActivity activity;

    UserIconClickListener(PersonModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the picture screen starts, so the flag is already in place when its result
        // arrives.
        activity.useDirectData = true;
        Intent intent = new Intent(activity,
                MemberToTakePicActivity.class);
        activity.startActivityForResult(intent,
                1000);
    }
}
