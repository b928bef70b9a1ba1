/*
 * On click, opens CalendarActivity for a result under request code 1002, so the activity's
 * onActivityResult must check that code to read what the calendar returns.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachScheduleClickListener implements View.OnClickListener {
   final CoachScheduleActivity activity;

   CoachScheduleClickListener(CoachScheduleActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.activity.getApplicationContext(), CalendarActivity.class);
      this.activity.startActivityForResult(intent, 1002);
   }
}
