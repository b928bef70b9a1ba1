/*
 * Deletes a history player. It reads the player at the holder's position and starts
 * SavePlayerThread with the trimmed name and phone behind a dialog. It then removes the player
 * from the local list, refreshes playerAdapter and decrements pageIndex.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;

class PlayerDeleteClickListener implements View.OnClickListener {
    final ScoringDeleteFriendListener holder;

    PlayerDeleteClickListener(ScoringDeleteFriendListener holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        PlayerInfo info = (PlayerInfo) holder.adapter.activity.historyPlayers.get(holder.position);
        Thread deleteThread = holder.adapter.activity.new SavePlayerThread(info.getPlayerName().trim(), info.getPlayerPhone().trim());
        holder.adapter.activity.startThreadDialog(R.string.common_waiting_please, deleteThread);
        deleteThread.start();
        // The local list changes right after the thread starts, without waiting for its result.
        holder.adapter.activity.historyPlayers.remove(info);
        holder.adapter.activity.playerAdapter.notifyDataSetChanged();
        holder.adapter.activity.pageIndex--;
    }


}
