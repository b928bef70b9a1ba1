package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The cancel button of ScoringSimpleActivity's "back to the main screen" dialog: it does nothing.
 */
class RoomExitCancelListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    RoomExitCancelListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
