/*
 * Sort action for ScoringControlActivity: it updates par values, sorts the group's players in
 * place with a ScoreComparator, restores preferences, dismisses the popup and saves the scoring,
 * in that order.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

/**
 * 比分排序
 */
class ScoringSortClickListener  implements android.view.View.OnClickListener
{
    final ScoringControlActivity activity;

    ScoringSortClickListener(ScoringControlActivity scoringcontrolactivity)
    {
        activity = scoringcontrolactivity;
        
    }

    @Override
    public void onClick(View view)
    {
        activity.updateParValues();
        Collections.sort(activity.playerGroup.getScoringPlayers(), activity. new ScoreComparator());
        activity.restorePreferences();
        activity.popupWindow.dismiss();
        activity.saveScoring();
    }
}
