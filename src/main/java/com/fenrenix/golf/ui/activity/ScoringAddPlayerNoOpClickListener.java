package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringAddPlayerNoOpClickListener implements View.OnClickListener {
     final ScoringAddPlayerClickListener holder;

     ScoringAddPlayerNoOpClickListener(ScoringAddPlayerClickListener scoringaddplayerclicklistener) {
		holder = scoringaddplayerclicklistener;
	}

    @Override
	public void onClick(View v) {
	}
}
