/*
 * Runs the comment activity's selectFineScore each time the attached view is clicked; the listener
 * keeps no state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCommentRefreshClickListener implements View.OnClickListener {

	final CaddyCommemtActivity activity;
	
	CaddyCommentRefreshClickListener(CaddyCommemtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectFineScore();
	}
}
