/*
 * Confirm button of the simple scoring screen's back-to-main dialog. It opens MainActivity and
 * finishes the scoring screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 记分简洁模式-首页
class RoomExitConfirmListener implements OnClickListener {

	final ScoringSimpleActivity activity;

	RoomExitConfirmListener(ScoringSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
