/*
 * Long-click handler that hands the event to the activity's pagedGrid. Its boolean result decides
 * whether Android treats the long click as consumed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringControlLongClickListener implements View.OnLongClickListener {
    final ScoringControlActivity activity;

    ScoringControlLongClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return activity.pagedGrid.handleLongClick(v);
    }
}
