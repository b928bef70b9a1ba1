/*
 * Ends a simple scoring round. It disables local saving, prepares the score data and sorts the
 * group's players with PlayerComparator. It then dismisses the popup, clears the saved picture
 * urls and finishes scoring.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

class ScoringSimpleSortConfirmListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleSortConfirmListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // 点击比赛排名后，对Group的成员按成绩进行排序
        activity.localSaveDisabled = true;
        // Runs before the sort so the comparator works on the prepared scores.
        activity.prepareScoreData();
        Collections.sort(activity.playerGroup.getScoringPlayers(), activity.new PlayerComparator());
        activity.popupWindow.dismiss();
        activity.clearSavedPictureUrls();
        activity.finishScoring();
    }


}
