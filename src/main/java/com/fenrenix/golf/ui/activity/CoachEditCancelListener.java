/*
 * Cancel button of the dialog built by CoachEditExitListener; its click is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 点击不做处理
class CoachEditCancelListener implements OnClickListener {

	/**
	 * Stored from the constructor but never read here.
	 */
	final CoachEditExitListener host;

	CoachEditCancelListener(CoachEditExitListener holder) {
		host = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
