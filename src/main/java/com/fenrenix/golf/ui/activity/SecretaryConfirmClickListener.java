/*
 * Confirms the team's secretary choice and saves it on a background thread behind a waiting
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SecretaryConfirmClickListener implements View.OnClickListener {
	final TeamMemberListActivity activity;

	SecretaryConfirmClickListener(TeamMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// In secretary mode each id is prefixed with a comma, so ids ["a","b"] give ",a,b" in
		// captainMemberId.
		if(activity.idType.equals("secretary")){
			activity.captainMemberId = "";
			for(String  sid : activity.secretaryIds){
				sid = "," + sid;
				activity.captainMemberId += sid;
			}
		}
		final Thread r = activity.new SetPostThread();
		// The dialog is started with the thread before the thread runs.
		activity.startThreadDialog(R.string.common_waiting_please, r);
		r.start();
	}
}
