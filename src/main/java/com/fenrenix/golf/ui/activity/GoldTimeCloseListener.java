/*
 * Closes the gold time screen on click by finishing its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 黄金时间
 */
class GoldTimeCloseListener implements View.OnClickListener {
	final GoldTimeActivity activity;

	GoldTimeCloseListener(GoldTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
