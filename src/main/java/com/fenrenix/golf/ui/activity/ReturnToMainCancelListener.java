/*
 * Cancel listener bound to a LogoutHolder; a click leaves the holder and the screen unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ReturnToMainCancelListener implements View.OnClickListener {

	final LogoutHolder owner;
	
	ReturnToMainCancelListener(LogoutHolder owner) {
		this.owner = owner;
	}
	/**
	 * Clicks are consumed with no action.
	 */
	@Override
	public void onClick(View v) {}
}
