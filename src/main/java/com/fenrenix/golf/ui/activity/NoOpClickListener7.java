package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener7 implements View.OnClickListener {
	final MainLogoutClickListener2 owner;
	
	NoOpClickListener7(MainLogoutClickListener2 owner) {
		this.owner = owner;
	}
	
	/**
	 * Empty handler: the click is taken and nothing happens.
	 */
	public void onClick(View v) {}
}
