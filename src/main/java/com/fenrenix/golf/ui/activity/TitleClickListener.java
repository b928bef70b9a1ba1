/*
 * Click listener that closes MemberConsumptionActivity, the screen given to its constructor, and
 * does nothing else.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
	final MemberConsumptionActivity activity;

	TitleClickListener(MemberConsumptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
