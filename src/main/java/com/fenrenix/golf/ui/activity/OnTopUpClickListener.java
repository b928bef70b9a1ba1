/*
 * Keeps the pay activity it is given, and a click runs an empty body.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OnTopUpClickListener implements View.OnClickListener {

	final HoleInOneWebPayActivity activity;
	
	OnTopUpClickListener(HoleInOneWebPayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
	}
}
