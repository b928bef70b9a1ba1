/*
 * Guards comment submission: a tap calls submitComment only once the activity's score is non-zero.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

class CaddyCommentClickListener implements View.OnClickListener {


	final CaddyCommemtActivity activity;
	
	CaddyCommentClickListener(CaddyCommemtActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// A score of exactly 0.0 means nothing has been rated yet, so a toast asks the user to
		// rate first.
		if (activity.score == 0.0f) {
			Toast.makeText(activity, "请先进行评价", Toast.LENGTH_SHORT).show();
		} else {
			activity.submitComment();
		}
	}

}
