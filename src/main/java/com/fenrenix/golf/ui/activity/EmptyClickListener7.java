package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener7 implements View.OnClickListener {

	final LogoutHolder owner;
	
	EmptyClickListener7(LogoutHolder owner) {
		this.owner = owner;
	}
	/**
	 * Clicks are consumed with no action.
	 */
	@Override
	public void onClick(View v) {}
}
