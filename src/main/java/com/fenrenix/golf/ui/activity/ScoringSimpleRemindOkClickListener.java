/*
 * OK-button click listener created with a ScoringSimpleActivity, whose reference it holds for its
 * lifetime.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleRemindOkClickListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleRemindOkClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
