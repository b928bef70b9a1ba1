/*
 * Stores the ScoringHolder it is given but never reads it, and onClick has an empty body.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that ignores clicks.
class MorePhotoNoOpClickListener implements View.OnClickListener {
    final ScoringHolder owner;

    MorePhotoNoOpClickListener(ScoringHolder scoringHolder) {
        this.owner = scoringHolder;
    }

    @Override
    public void onClick(View view) {}
}
