/*
 * The save click only calls the activity's loadCoachAuth, so nothing is saved here directly.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonModifyUserInfoSaveListener implements View.OnClickListener {
	final PersonModifyUserInfoActivity activity;

	PersonModifyUserInfoSaveListener(PersonModifyUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCoachAuth();
	}

}
