/*
 * Click listener for the scoring photo screen whose onClick does nothing, so clicks have no
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoNoOpListener implements View.OnClickListener {
    final ScoringPhotoActivity activity;

    ScoringPhotoNoOpListener(ScoringPhotoActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
    }
}
