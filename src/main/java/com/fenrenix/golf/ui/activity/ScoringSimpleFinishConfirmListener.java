/*
 * The finish confirm button turns off local saving, prepares the score data, and sorts the scoring
 * players with PlayerComparator. It then closes the popup and clears the saved picture URLs before
 * finishScoring runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

class ScoringSimpleFinishConfirmListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleFinishConfirmListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.localSaveDisabled = true;
        activity.prepareScoreData();

        Collections.sort(activity.playerGroup.getScoringPlayers(), activity.new PlayerComparator());

        activity.popupWindow.dismiss();

        activity.clearSavedPictureUrls();
        activity.finishScoring();
    }
}
