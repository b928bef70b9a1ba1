/*
 * Chooses coach level "2" on click. It writes that value to the activity's coachLevel, colours
 * levelButton3 white and turns levelButton1, levelButton2 and levelButton4 black.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

class CoachEditInfoTabListener implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoTabListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.coachLevel = "2";
        this.activity.levelButton3.setTextColor(Color.WHITE);
        this.activity.levelButton2.setTextColor(Color.BLACK);
        this.activity.levelButton1.setTextColor(Color.BLACK);
        this.activity.levelButton4.setTextColor(Color.BLACK);
    }
}
