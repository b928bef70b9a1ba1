/*
 * Closes the team main screen by finishing the owning activity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamMainCloseListener implements View.OnClickListener {

    final TeamMainActivity activity;

    TeamMainCloseListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
