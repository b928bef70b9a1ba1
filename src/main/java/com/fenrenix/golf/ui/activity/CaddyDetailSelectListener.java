/*
 * On click, runs the detail activity's showCallDialog and then shows the activity's orderDialog,
 * in that order.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyDetailSelectListener implements View.OnClickListener {
	final CaddyDetailActivity activity;

	CaddyDetailSelectListener(CaddyDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCallDialog();
		activity.orderDialog.show();
	}

}
