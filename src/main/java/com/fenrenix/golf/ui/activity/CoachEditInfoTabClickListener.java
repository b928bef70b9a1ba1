/*
 * Picks the first coach level. coachLevel becomes "0", levelButton1 is drawn with white text and
 * the other three level buttons with black, which marks it as the current choice.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

class CoachEditInfoTabClickListener implements View.OnClickListener {

    final CoachEditInfoActivity activity;

    CoachEditInfoTabClickListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coachLevel = "0";
        activity.levelButton1.setTextColor(Color.WHITE);
        activity.levelButton2.setTextColor(Color.BLACK);
        activity.levelButton3.setTextColor(Color.BLACK);
        activity.levelButton4.setTextColor(Color.BLACK);
    }
}
