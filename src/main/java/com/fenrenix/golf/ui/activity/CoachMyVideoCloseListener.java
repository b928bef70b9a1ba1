/*
 * Closes the video screen by finishing CoachMyVideoActivity, returning to whatever lies below it
 * on the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMyVideoCloseListener implements View.OnClickListener {
    final CoachMyVideoActivity activity;

    CoachMyVideoCloseListener(CoachMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
