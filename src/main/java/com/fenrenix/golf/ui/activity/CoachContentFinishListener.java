/*
 * Closes the add-coach-content activity: every click on a view carrying this listener calls finish
 * on the activity given to the constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachContentFinishListener implements View.OnClickListener {

    final CoachCouseAddCoachContentActivity activity;

    CoachContentFinishListener(CoachCouseAddCoachContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
