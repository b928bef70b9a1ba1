/*
 * Opens the scoring record screen and finishes the main scoring activity, so pressing back on the
 * record screen does not return here.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenRecordClickListener implements View.OnClickListener {
   final ScoringMainActivity activity;

   OpenRecordClickListener(ScoringMainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.activity, ScoringResultRecordActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
