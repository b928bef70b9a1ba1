/*
 * Finishes the membership release screen when its back view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipReleaseBackListener implements View.OnClickListener {

	final MemberShipReleaseActivity activity;
	MemberShipReleaseBackListener(MemberShipReleaseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
