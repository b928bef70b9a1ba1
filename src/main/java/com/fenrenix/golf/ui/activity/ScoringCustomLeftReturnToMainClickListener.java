/*
 * Return-to-main action reached through ScoringCustomLeftClickListener. It restores the saved
 * photo URLs, saves the record and scroll offset, then opens MainActivity and finishes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringCustomLeftReturnToMainClickListener implements View.OnClickListener {
	ScoringCustomLeftClickListener holder;

	ScoringCustomLeftReturnToMainClickListener(ScoringCustomLeftClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.restoreSavedPicUrls();
		holder.activity.saveScoringRecord();
		holder.activity.saveScrollOffset();

		// 不管显示啥视图都要返回到主界面（MainActivity）
		Intent intent = new Intent(holder.activity, MainActivity.class);
		// No task flags are set, unlike the home button, so activities below this one stay on the
		// stack.
		holder.activity.startActivity(intent);
		holder.activity.finish();
	}
}
