/*
 * On click, opens CoachStudentClassSurplusAndCompleteActivity from the held MainActivity, passing
 * no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainCoachSurplusClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCoachSurplusClickListener(MainActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            Intent intent = new Intent(activity, CoachStudentClassSurplusAndCompleteActivity.class);
            activity.startActivity(intent);
        }
}
