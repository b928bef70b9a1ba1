/*
 * City picker handler for coach registration: opens ChooseCityActivity for a result, so the chosen
 * city returns under request code 1004.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachRegistChooseCityListener implements View.OnClickListener {
        final CoachRegistActivity activity;

        CoachRegistChooseCityListener(CoachRegistActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity, ChooseCityActivity.class);
            // The FROM_ACTIVITY extra reuses the court reservation marker value, not one naming
            // this screen.
            intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
            activity.startActivityForResult(intent, 1004);
        }
    }
