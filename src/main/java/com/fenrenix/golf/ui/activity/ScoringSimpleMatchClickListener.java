/*
 * Opens the match scorecard for the current player group's match, then closes the popup menu.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSimpleMatchClickListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleMatchClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(activity, ScoringMatchCardActivity.class);
        // The match id comes from playerGroup when the view is tapped, so playerGroup must not be
        // null.
        it.putExtra("eventId", activity.playerGroup.getScoringMatchId());
        activity.startActivity(it);
        activity.popupWindow.dismiss();
    }
}
