package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, opens ShareQrCodeActivity with the extras type "studentcoachdetail" and "_id", taken
 * from the id of the coach shown by StudentCoachDetailActivity.
 */
class StudentCoachDetailShareListener implements View.OnClickListener {
   final StudentCoachDetailActivity activity;

   StudentCoachDetailShareListener(StudentCoachDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.activity, ShareQrCodeActivity.class);
      intent.putExtra("type", "studentcoachdetail");
      // coachInfo is read when the click happens, so it must already be set at that point.
      intent.putExtra("_id", this.activity.coachInfo.getId());
      this.activity.startActivity(intent);
   }
}
