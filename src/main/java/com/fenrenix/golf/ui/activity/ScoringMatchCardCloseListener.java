/*
 * Click listener that closes ScoringMatchCardActivity by calling finish.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringMatchCardCloseListener implements View.OnClickListener {
    final ScoringMatchCardActivity activity;

    ScoringMatchCardCloseListener(ScoringMatchCardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
