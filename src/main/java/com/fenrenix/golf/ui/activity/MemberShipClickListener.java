/*
 * Click listener that closes MemberShipActivity by calling finish.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipClickListener implements View.OnClickListener {
	final MemberShipActivity activity;

	MemberShipClickListener(MemberShipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
