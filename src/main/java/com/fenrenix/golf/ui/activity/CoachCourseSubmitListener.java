/*
 * Click handler that runs the activity's checkAndSubmit.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import org.json.JSONException;

class CoachCourseSubmitListener implements View.OnClickListener {
    final CoachAddCourseManagementActivity activity;

    CoachCourseSubmitListener(CoachAddCourseManagementActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            activity.checkAndSubmit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
