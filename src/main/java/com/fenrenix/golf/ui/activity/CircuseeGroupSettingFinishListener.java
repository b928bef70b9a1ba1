/*
 * Closes the group settings screen when the attached view is tapped, by finishing the owning
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeGroupSettingFinishListener implements View.OnClickListener {

    final CircuseeGroupSettingActivity activity;

    CircuseeGroupSettingFinishListener(CircuseeGroupSettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
