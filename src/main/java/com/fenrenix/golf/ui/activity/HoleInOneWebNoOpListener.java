package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebNoOpListener implements View.OnClickListener {
	final HoleInOneWebActivity.HoleInOneWebHolder webHolder;
	
	HoleInOneWebNoOpListener(HoleInOneWebActivity.HoleInOneWebHolder webHolder) {
		this.webHolder = webHolder;
	}
	
	/**
	 * Empty handler: the click is taken and nothing happens.
	 */
	public void onClick(View v) {}
}
