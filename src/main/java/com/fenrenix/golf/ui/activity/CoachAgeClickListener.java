/*
 * Click handler bound to one fixed age: a click stores that age as the coach-age filter on the
 * activity's query object and sets the activity's loading flag.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAgeClickListener implements View.OnClickListener {
    private final CoachMainActivity activity;
    private final int age;

    CoachAgeClickListener(CoachMainActivity activity, int age) {
        this.activity = activity;
        this.age = age;
    }

    @Override
    public void onClick(View v) {
        // The int age is widened to long because the query field's setter takes a long.
        activity.queryCoach.setCoach_age((long) age);
        activity.loading = true;
    }
}
