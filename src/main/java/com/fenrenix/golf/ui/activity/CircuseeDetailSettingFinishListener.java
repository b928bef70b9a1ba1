/*
 * Closes the CircuseeFriendDetailSettingActivity given to the constructor by calling its finish()
 * whenever the attached view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeDetailSettingFinishListener implements View.OnClickListener {
    private final CircuseeFriendDetailSettingActivity activity;

    CircuseeDetailSettingFinishListener(CircuseeFriendDetailSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
