/*
 * Click handler that does nothing; the ScoringPhotoActivity it stores is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoNoopListener implements View.OnClickListener {
    final ScoringPhotoActivity activity;

    ScoringPhotoNoopListener(ScoringPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
