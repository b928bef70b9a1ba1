package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * The title's back button of ScoringSimpleActivity: it acts as the back key.
 */
class ScoringActivityHolder implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringActivityHolder(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
