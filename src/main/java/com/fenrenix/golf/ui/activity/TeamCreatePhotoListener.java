/*
 * Click handler that starts MemberToTakePicActivity for a result with request code 2201, the same
 * code ScoringSimplePhotoListener uses.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class TeamCreatePhotoListener implements View.OnClickListener {
    final TeamCreateActivity activity;

    TeamCreatePhotoListener(TeamCreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, MemberToTakePicActivity.class);
        activity.startActivityForResult(intent, 2201);
    }
}
