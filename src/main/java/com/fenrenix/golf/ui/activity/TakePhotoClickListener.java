/*
 * Popup menu handler on the scoring control screen: it restores saved preferences, opens the
 * picture-taking screen for a result under request code 2201, then closes the popup.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final ScoringControlActivity activity;

    TakePhotoClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.restorePreferences();
        Intent intent = new Intent();
        intent.setClass(activity, MemberToTakePicActivity.class);
        activity.startActivityForResult(intent,
                2201);
        activity.popupWindow.dismiss();
    }
}
