/*
 * Click handler with an empty body; it only keeps the add-player click listener it was created
 * from.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AddPlayerNoOpClickListener implements View.OnClickListener {
     final ScoringAddPlayerClickListener holder;

     AddPlayerNoOpClickListener(ScoringAddPlayerClickListener scoringaddplayerclicklistener) {
		holder = scoringaddplayerclicklistener;
	}

    @Override
	public void onClick(View v) {
	}
}
