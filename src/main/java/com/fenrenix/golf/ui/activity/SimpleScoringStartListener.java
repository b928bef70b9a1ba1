/*
 * On click, sets localSaveDisabled and finishPending and clears saved picture URLs. It then starts
 * a CacheManager thread for the player group's room id and match id, in that order.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SimpleScoringStartListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    SimpleScoringStartListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.localSaveDisabled = true;
        activity.finishPending = true;
        activity.clearSavedPictureUrls();
        activity.new CacheManager(activity.playerGroup.getRoomId(), activity.playerGroup.getScoringMatchId()).start();
    }
}
