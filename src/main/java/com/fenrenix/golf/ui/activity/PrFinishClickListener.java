/*
 * Finishes the scoring screen through the activity held by the given ScoringActivityHandler; the
 * clicked view is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PrFinishClickListener implements View.OnClickListener {
     final ScoringActivityHandler holder;

     PrFinishClickListener(ScoringActivityHandler scoringactivityhandler) {
    	holder = scoringactivityhandler;
    }

    @Override
	public void onClick(View view) {
		holder.activity.finish();
	}

}
