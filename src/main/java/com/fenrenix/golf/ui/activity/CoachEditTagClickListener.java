/*
 * Selects one coach level option: it records level "3" and marks levelButton4 as the chosen
 * button.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

class CoachEditTagClickListener implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditTagClickListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coachLevel = "3";
        // Only the chosen button turns white. The other three are reset to black, so one button is
        // highlighted at a time.
        activity.levelButton4.setTextColor(Color.WHITE);
        activity.levelButton2.setTextColor(Color.BLACK);
        activity.levelButton3.setTextColor(Color.BLACK);
        activity.levelButton1.setTextColor(Color.BLACK);
    }
}
