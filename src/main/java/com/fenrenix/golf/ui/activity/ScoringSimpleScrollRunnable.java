/*
 * Prepares the simple scoring popup for the current layout index. It picks one of four background
 * drawables and shows or hides the Scoring_03 and Scoring_04 views by player count. It then
 * scrolls the view by an amount derived from the current player's stored score for the start cup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.util.NumberUtils;

class ScoringSimpleScrollRunnable implements java.lang.Runnable {

    final ScoringSimpleActivity activity;
    final ScrollView scrollView;
    final View contentView;

    ScoringSimpleScrollRunnable(ScoringSimpleActivity activity, ScrollView scrollView, View contentView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.contentView = contentView;
    }

    public void run() {
        switch (activity.layoutIndex) {
            case 1:
                scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg1);
                break;
            case 2:
                scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg2);
                break;
            case 3:
                scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg3);
                break;
            case 4:
                scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg4);
            default:
        }

        // maxPlayers 3 hides both views, 4 hides only Scoring_04, and any other count shows both.
        if (activity.maxPlayers == 3) {
            contentView.findViewById(R.id.Scoring_04).setVisibility(View.GONE);
            contentView.findViewById(R.id.Scoring_03).setVisibility(View.GONE);
        } else if (activity.maxPlayers == 4) {
            contentView.findViewById(R.id.Scoring_04).setVisibility(View.GONE);
            contentView.findViewById(R.id.Scoring_03).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.Scoring_04).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.Scoring_03).setVisibility(View.VISIBLE);
        }

        // layoutIndex is 1-based here, so index 1 reads player 0. A missing entry for the cup name
        // counts as 0.
        Integer maxShortScore = ((ScoringPlayer) activity.playerGroup.getScoringPlayers().get(activity.layoutIndex - 1)).value.get(activity.startCup.getCupName());
        byte scrollX;
        if (maxShortScore == null) {
            maxShortScore = 0;
        }

        scrollX = 0;
        // Example: maxPlayers 4, layoutIndex 1 and score 3 give rowOffset min(3,4)-1+1 = 3 and a
        // scroll of dpToPx(70*(3+2+4)) = dpToPx(630).
        int rowOffset = Math.min(activity.maxPlayers - 1, 4) - activity.layoutIndex + 1;
        scrollView.scrollTo(scrollX, NumberUtils.dpToPx(70 * (rowOffset + (maxShortScore - 1) + 4)));
    }
}
