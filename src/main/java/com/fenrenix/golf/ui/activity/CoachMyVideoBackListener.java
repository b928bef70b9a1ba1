/*
 * Closes the CoachMyVideoPlayer screen when its view is clicked, by calling finish with no result
 * set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMyVideoBackListener implements View.OnClickListener {

    final CoachMyVideoPlayer activity;

    CoachMyVideoBackListener(CoachMyVideoPlayer coachMyVideoPlayer) {
        this.activity = coachMyVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
