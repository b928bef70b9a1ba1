/*
 * Click listener holding a ScoringSimpleActivity; its onClick body is empty, so clicks have no
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleClickListener implements View.OnClickListener {

    final ScoringSimpleActivity activity;

    ScoringSimpleClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
