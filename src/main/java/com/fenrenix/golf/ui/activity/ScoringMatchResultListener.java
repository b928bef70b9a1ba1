/*
 * Click handler that returns the activity's created match to the caller as an OK result under the
 * scoringMatch extra, then finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringMatchResultListener implements View.OnClickListener {
	final ScoringMatchCreatHandler owner;
	
	ScoringMatchResultListener(ScoringMatchCreatHandler owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("scoringMatch", owner.activity.match);
		owner.activity.setResult(Activity.RESULT_OK, intent);
		owner.activity.finish();
	}
}
