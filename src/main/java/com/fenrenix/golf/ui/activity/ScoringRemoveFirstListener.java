/*
 * Removes the first player from the scoring screen's playerInfos and redraws the players through
 * showPlayers.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 移除第一位的按钮绑定
 */
class ScoringRemoveFirstListener implements View.OnClickListener {

    final ScoringLongClickListener scoringActivity;

    ScoringRemoveFirstListener(ScoringLongClickListener scoringActivity) {
        this.scoringActivity = scoringActivity;
    }

    /**
     * remove(0) throws IndexOutOfBoundsException when playerInfos is empty, so this needs at least
     * one player.
     */
    @Override
    public void onClick(View v) {
        // 移除playerInfos中的第一位
        scoringActivity.activity.playerInfos.remove(0);
        // 刷新
        scoringActivity.activity.showPlayers(scoringActivity.activity.playerInfos);
    }
}
