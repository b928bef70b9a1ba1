package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringFinishClickListener implements View.OnClickListener {
     final ScoringActivityHandler holder;

     ScoringFinishClickListener(ScoringActivityHandler scoringactivityhandler) {
    	holder = scoringactivityhandler;
    }

    @Override
	public void onClick(View view) {
		holder.activity.finish();
	}

}
