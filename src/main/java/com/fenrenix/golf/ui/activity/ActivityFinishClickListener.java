/*
 * Closes an activity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 关闭页面
class ActivityFinishClickListener implements OnClickListener {

	final CoachEditExitListener host;

	ActivityFinishClickListener(CoachEditExitListener searchTouchListener) {
		host = searchTouchListener;
	}

	@Override
	public void onClick(View v) {
		// The activity is reached through the host listener's activity field, not kept here
		// directly.
		host.activity.finish();
	}
}
