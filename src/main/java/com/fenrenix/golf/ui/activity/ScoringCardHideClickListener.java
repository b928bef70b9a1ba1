/*
 * Hides the share popup on the old score card screen with GONE, so it takes no layout space until
 * shown again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCardHideClickListener implements View.OnClickListener {
    final ScoringCardOldActivity activity;

    ScoringCardHideClickListener(ScoringCardOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popShareView.setVisibility(View.GONE);
    }
}
