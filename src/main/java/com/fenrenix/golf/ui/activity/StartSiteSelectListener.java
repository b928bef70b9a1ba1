/*
 * Opens the site-type selection screen with the activity's player group and the page it was opened
 * from. This activity stays open underneath.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StartSiteSelectListener implements View.OnClickListener {
   final ScoringControlActivity activity;

   StartSiteSelectListener(ScoringControlActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.activity, ScoringSelectSiteType.class);
      intent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
      intent.putExtra("from", this.activity.fromPage);
      this.activity.startActivity(intent);
   }
}
