/*
 * Closes the team-change activity when the view is clicked, without asking for confirmation or
 * setting a result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseTeamChangeListener implements View.OnClickListener {
   final TeamChangeActivity activity;

   CloseTeamChangeListener(TeamChangeActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
