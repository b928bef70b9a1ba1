/*
 * Click listener that finishes the team creation screen, closing it without any other action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamCreateFinishClickListener implements View.OnClickListener {
     final TeamCreateActivity activity;

     TeamCreateFinishClickListener(TeamCreateActivity teamcreateactivity) {
     activity = teamcreateactivity;
    }

    @Override
	public void onClick(View view) {
		activity.finish();
	}

}
