/*
 * Selects a score cell on the custom scoring card and notifies the activity. Positions from 9 ×
 * columnsPerHole upward are player cells. A tap there highlights the cell, remembers the player,
 * cup, text view and indices on the activity, and resets the previously selected cell. Every tap
 * then sends message 1007 to the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.SiteCup;

class ScoringCustomItemClickListener implements AdapterView.OnItemClickListener {
    final ScoringCustomActivity activity;

    ScoringCustomItemClickListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Positions below 9 × columnsPerHole form the first block, which selects nothing. Trace
        // with columnsPerHole 2 (block of 18) and position 40: player index 40/18−1 = 1, cup index
        // 40%18 = 4, minPlayers 2, offsetX 40%9 = 4, currentHole 40/18 = 2.
        if (position >= 9 * activity.columnsPerHole) {
            // 将之前选中的格子背景恢复为普通灰背景
            if (activity.scoreCell != null) {
                // Only the previous selection is reset before the new cell is coloured, so at most
                // one cell shows the orange background.
                activity.scoreCell.setBackgroundResource(R.drawable.scoring_cardbg_gray);
            }

            // 当点击某个洞的时候，改变人名
            activity.tempPlayer = (ScoringPlayer) activity.scoringGroup.getScoringPlayers().get(position / (9 * activity.columnsPerHole) - 1);
            // 将选中的球洞和当前的球洞指定为选中项
            activity.currentScoreView = (TextView) view.findViewById(R.id.e1);
            activity.scoreCell = (RelativeLayout) view.findViewById(R.id.r1);
            // 设置点击后背景选中色
            activity.scoreCell.setBackgroundResource(R.drawable.scoring_cardbg_orange);
            activity.currentCup = (SiteCup) activity.allCups.get(position % (activity.columnsPerHole * 9));

            activity.minPlayers = position / (activity.columnsPerHole * 9);
            activity.offsetX = position % 9;
            activity.currentHole = (position / 18);
        }

        // The message is sent for taps in the first block too. Its arg1 then carries the
        // currentHole left from the previous selection.
        Message msg = activity.messageHandler.obtainMessage(1007);
        msg.obj = view;
        msg.arg1 = activity.currentHole;
        activity.messageHandler.sendMessage(msg);

    }

}
