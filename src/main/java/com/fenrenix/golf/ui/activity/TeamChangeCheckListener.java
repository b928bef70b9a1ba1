package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.ArrayList;

class TeamChangeCheckListener implements View.OnClickListener {

    final TeamChangeActivity activity;


    TeamChangeCheckListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 1 shows the check layout, hides the team layout and turns the switch off.
        activity.type = 1;
        activity.switchButton.setChecked(false);
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.teamLayout.setVisibility(View.GONE);
        ArrayList list = activity.teams;
        // teams goes through access$9400, is stored back and is then given to the adapter.
        TeamChangeActivity.access$9400(activity, list);
        activity.teams = list;
        activity.teamAdapter.setData(activity.teams);
    }
}
