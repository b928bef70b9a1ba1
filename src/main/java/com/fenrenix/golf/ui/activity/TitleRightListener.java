/*
 * Click listener that closes MemberCenterActivity, the screen passed to its constructor, when
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TitleRightListener implements View.OnClickListener {
	final MemberCenterActivity activity;

	TitleRightListener(MemberCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
