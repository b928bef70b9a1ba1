/*
 * Click listener tied to ScoringCustomActivity whose handler leaves the activity's state as it
 * was.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomRemindCancelListener implements View.OnClickListener {

    final ScoringCustomActivity activity;

    ScoringCustomRemindCancelListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
