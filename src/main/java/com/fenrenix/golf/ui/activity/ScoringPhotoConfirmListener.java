/*
 * Confirms the photo screen. It returns the activity's photoUrls to the caller as the PHOTOURL
 * string-list extra with RESULT_OK, then finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringPhotoConfirmListener implements View.OnClickListener {
    final ScoringPhotoDetailActivity activity;

    ScoringPhotoConfirmListener(ScoringPhotoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("PHOTOURL",activity.photoUrls);
        // The result is set before finish so that the caller's onActivityResult receives the list.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();

    }

}
