/*
 * On click, creates a CollectCoachThread on the owner's activity, attaches it to a waiting dialog,
 * and only then starts it, so the dialog is set up before the thread runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class TeamTaskStartListener implements View.OnClickListener {
	final StudentOrderFavoriteClickListener owner;

	TeamTaskStartListener(StudentOrderFavoriteClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Thread thread = owner.activity.new CollectCoachThread();
		owner.activity.startThreadDialog(R.string.common_waiting_please,
				thread);
		thread.start();
	}

}
