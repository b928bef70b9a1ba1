/*
 * Opens MemberToTakePicActivity for a result with request code 2201, so its reply comes back to
 * the scoring activity's onActivityResult under that code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMemberPicClickListener implements android.view.View.OnClickListener {

    final ScoringActivity activity;

    ScoringMemberPicClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MemberToTakePicActivity.class);
        activity.startActivityForResult(intent, 2201);
    }
}
