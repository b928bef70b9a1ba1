/*
 * Starts TeamCreateActivity from TeamMainActivity when the bound view is clicked, leaving
 * TeamMainActivity on the back stack beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class TeamMainCreateClickListener implements View.OnClickListener {
    final TeamMainActivity activity;

    TeamMainCreateClickListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, TeamCreateActivity.class));
    }
}
