/*
 * Asks for confirmation before deleting a friend from the scoring player list.
 * PlayerDeleteClickListener handles confirm and CoachInfoNoopClickListener handles cancel, and
 * both receive this listener to reach its adapter and row position.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringDeleteFriendListener implements View.OnClickListener {

	final ScoringAddPlayer.PlayerListAdapter adapter;
	final int position;
	ScoringDeleteFriendListener(ScoringAddPlayer.PlayerListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.showCustomDialog(adapter.activity, "", "确定删除好友，将无法恢复", "确定", "取消", new PlayerDeleteClickListener(this), new CoachInfoNoopClickListener(this));
	}
}
