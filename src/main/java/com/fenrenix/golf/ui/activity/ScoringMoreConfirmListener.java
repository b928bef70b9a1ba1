/*
 * Returns the activity's photoUrls list to the caller under the key "PHOTOURL" with RESULT_OK,
 * then closes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringMoreConfirmListener implements View.OnClickListener {

    final ScoringMorePhotoActivity activity;

    ScoringMoreConfirmListener(ScoringMorePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent infoIntent = new Intent();
        infoIntent.putStringArrayListExtra("PHOTOURL", this.activity.photoUrls);
        // The result is set before finish so it is delivered when the activity closes.
        this.activity.setResult(Activity.RESULT_OK, infoIntent);
        this.activity.finish();
    }
}
