/*
 * Click listener with an empty onClick, so clicks on its view do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamInfoNoOpListener implements View.OnClickListener {
	final TeamInfoActivity activity;
	
	TeamInfoNoOpListener(TeamInfoActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {}
}
