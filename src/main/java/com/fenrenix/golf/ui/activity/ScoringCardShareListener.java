/*
 * Click listener that opens the share-QR-code screen for the current scoring card, passing its id
 * and the card object itself.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringCardShareListener implements View.OnClickListener {
	final ScoringCardActivity activity;

	ScoringCardShareListener(ScoringCardActivity scoringcardactivity) {
		activity = scoringcardactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShareQrCodeActivity.class);
		intent.putExtra("type", "scoringcard");
		// The scoring card must be loaded before this runs, since its id is read here.
		intent.putExtra("_id", activity.scoringCard.get_id());
		intent.putExtra("scoringCardObject", activity.scoringCard);
		activity.startActivity(intent);
	}
}
