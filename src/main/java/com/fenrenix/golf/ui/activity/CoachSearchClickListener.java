/*
 * Starts CoachSearchActivity from CoachMainActivity on click, passing the activity's latitude and
 * longitude fields as extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coach search screen with the current location.
 */
class CoachSearchClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachSearchClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoachSearchActivity.class);
        // The extras are keyed "latitudeStr" and "longitudeStr"; the search screen must read those
        // same keys.
        intent.putExtra("latitudeStr", activity.latitude);
        intent.putExtra("longitudeStr", activity.longitude);
        activity.startActivity(intent);
    }
}
