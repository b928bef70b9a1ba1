/*
 * Opens the site type selection screen, passing the control activity's fromPage under "from" and
 * its player group under "ScoringPlayerGroup".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringControlSiteTypeListener implements View.OnClickListener {
	final ScoringControlActivity activity;
	
	ScoringControlSiteTypeListener(ScoringControlActivity activity)
	{
		this.activity = activity;
	}
	
    public void onClick(View v) {
    	Intent intent = new Intent(activity, ScoringSelectSiteType.class);
    	intent.putExtra("from", activity.fromPage);
    	intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
    	// Started without a result request, so choices made there do not come back through
    	// onActivityResult.
    	activity.startActivity(intent);
    }
}
