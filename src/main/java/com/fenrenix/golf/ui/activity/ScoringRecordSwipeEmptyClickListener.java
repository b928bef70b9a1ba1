/*
 * Click handler with an empty onClick that only stores the swipe listener passed to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringRecordSwipeEmptyClickListener implements View.OnClickListener {
    final ScoringRecordSwipeListener owner;

    ScoringRecordSwipeEmptyClickListener(ScoringRecordSwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
