/*
 * Start handler on the scoring main screen; opens ScoringActivity with no extras and leaves this
 * screen on the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMainStartListener implements View.OnClickListener {
	final ScoringMainActivity activity;
	
	ScoringMainStartListener(ScoringMainActivity activity)
	{
		this.activity = activity;
	}
	
    public void onClick(View v) {
    	Intent intent = new Intent(activity, ScoringActivity.class);
    	activity.startActivity(intent); 
    }
}
