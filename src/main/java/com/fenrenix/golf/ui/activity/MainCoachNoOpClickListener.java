/*
 * Click listener whose onClick is empty, so a click on its view has no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainCoachNoOpClickListener implements View.OnClickListener {
	final MainCoachClickListener owner;
	
	MainCoachNoOpClickListener(MainCoachClickListener owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {}
}
