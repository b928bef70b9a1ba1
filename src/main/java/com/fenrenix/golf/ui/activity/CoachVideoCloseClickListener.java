package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachVideoCloseClickListener implements View.OnClickListener {

    final CoachMyVideoPlayer activity;

    CoachVideoCloseClickListener(CoachMyVideoPlayer coachMyVideoPlayer) {
        this.activity = coachMyVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
