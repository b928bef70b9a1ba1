/*
 * On click, opens CoachIdentity and finishes the coach-selection map activity, so going back does
 * not return to the map.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachSelectMapClickListener implements View.OnClickListener {

    final StudentSelectCoachMapActivity activity;

    CoachSelectMapClickListener(StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent returnHost = new Intent(activity, CoachIdentity.class);
        activity.startActivity(returnHost);
        activity.finish();
    }
}
