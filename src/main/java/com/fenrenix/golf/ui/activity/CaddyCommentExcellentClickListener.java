/*
 * Forwards a click on the excellent rating to CaddyCommemtActivity, whose selectExcellentScore
 * does all the work.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCommentExcellentClickListener implements View.OnClickListener {

	final CaddyCommemtActivity activity;
	
	CaddyCommentExcellentClickListener(CaddyCommemtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectExcellentScore();
	}
}
