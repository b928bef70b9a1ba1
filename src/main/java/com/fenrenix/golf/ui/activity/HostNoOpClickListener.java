/*
 * Click listener that keeps a reference to an activity but does nothing when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HostNoOpClickListener implements android.view.View.OnClickListener {

	final android.app.Activity holder;

	HostNoOpClickListener(android.app.Activity holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {

	}
}
