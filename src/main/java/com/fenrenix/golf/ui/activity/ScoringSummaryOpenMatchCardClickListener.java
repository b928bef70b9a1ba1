/*
 * The button opens ScoringMatchCardActivity and passes the activity's matchId as the extra
 * "eventId".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSummaryOpenMatchCardClickListener implements View.OnClickListener {
   final ScoringSummaryActivity activity;

   ScoringSummaryOpenMatchCardClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(this.activity, ScoringMatchCardActivity.class);
      intent.putExtra("eventId", this.activity.matchId);
      this.activity.startActivity(intent);
   }
}
