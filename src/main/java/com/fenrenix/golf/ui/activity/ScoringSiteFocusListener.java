/*
 * Forwards each focus change of the watched view to the site-select activity: gaining focus passes
 * true, losing it false.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSiteFocusListener implements View.OnFocusChangeListener {
    final ScoringSiteSelect activity;

    ScoringSiteFocusListener(ScoringSiteSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Passes the focus state to the activity.
        this.activity.setSearchVisible(hasFocus);
    }
}
