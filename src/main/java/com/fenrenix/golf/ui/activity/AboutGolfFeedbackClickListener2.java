/*
 * Opens the opinion feedback screen by starting OpinionFeedbackActivity from the about screen,
 * with no extras, on each click.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutGolfFeedbackClickListener2 implements View.OnClickListener {

	final AboutGolfActivity activity;
	AboutGolfFeedbackClickListener2(AboutGolfActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OpinionFeedbackActivity.class);
		activity.startActivity(intent);
	}
}
