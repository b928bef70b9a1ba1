/*
 * Sets the coach level to the string "1" and recolours the four level buttons to match.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

class CoachEditInfoColorClickListener implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoColorClickListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Level "1" highlights levelButton2 in white. The other three are drawn black.
        this.activity.coachLevel = "1";
        // Every button is recoloured on each click, so the result does not depend on which level
        // was chosen before.
        this.activity.levelButton2.setTextColor(Color.WHITE);
        this.activity.levelButton1.setTextColor(Color.BLACK);
        this.activity.levelButton3.setTextColor(Color.BLACK);
        this.activity.levelButton4.setTextColor(Color.BLACK);
    }
}
