/*
 * Submit handler that starts a coach search thread built from the activity's filters and shows the
 * waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class StudentSelectCoachSubmitListener implements View.OnClickListener {
    final StudentSelectCoachActivity activity;

    StudentSelectCoachSubmitListener(StudentSelectCoachActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        // Every filter value is passed as a string, numbers by concatenating them with "", and the
        // city and place text are trimmed; the progress argument is always "100".
        String progress = "100";
        Thread thread = activity.new CoachQueryThread("" + activity.beginMillis,
                "" + activity.endMillis,
                activity.cityText.getText().toString().trim(),
                activity.placeText.getText().toString().trim(),
                activity.sex + "",
                activity.ageType + "",
                activity.coachAgeType + "",
                activity.coachLevel + "",
                progress);
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
