package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoColorClickListener implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoColorClickListener(CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Level "1" highlights levelButton2 in white (-1, 0xFFFFFFFF). The other three are drawn
        // black (-16777216, 0xFF000000).
        this.activity.coachLevel = "1";
        this.activity.levelButton2.setTextColor(-1);
        this.activity.levelButton1.setTextColor(-16777216);
        this.activity.levelButton3.setTextColor(-16777216);
        this.activity.levelButton4.setTextColor(-16777216);
    }
}
