/*
 * Click handler that opens ScoringMatchCardActivity and passes the activity's eventId as the
 * "eventId" extra; the outs activity stays open beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchCardListener implements View.OnClickListener {

	final ScoringMatchOutsActivity activity;
	
	ScoringMatchCardListener(ScoringMatchOutsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScoringMatchCardActivity.class);
		intent.putExtra("eventId", activity.eventId);
		activity.startActivity(intent);
	}

}
