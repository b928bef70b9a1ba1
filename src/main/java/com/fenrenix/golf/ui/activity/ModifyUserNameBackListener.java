/*
 * Closes the name editor it was built with on each click; the activity field is set once, in the
 * constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ModifyUserNameBackListener implements View.OnClickListener {
	ModifyUserNameActivity activity;

	ModifyUserNameBackListener(ModifyUserNameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes this screen without setting a result.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
