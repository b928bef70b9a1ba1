/*
 * Switches the team change screen to mode 1: unchecks the group radio, shows the change radio
 * group, hides the group layout, runs arrangeMembers on the member list and gives that list to the
 * adapter.
 */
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
        activity.mode = 1;
        activity.groupRadio.setChecked(false);
        activity.changeRadioGroup.setVisibility(View.VISIBLE);
        activity.groupLayout.setVisibility(View.GONE);
        ArrayList list = activity.teamMembers;
        activity.arrangeMembers(list);
        // Assigning the local list back means teamMembers ends as the original list object,
        // whatever arrangeMembers assigns to that field.
        activity.teamMembers = list;
        activity.adapter.setMembers(activity.teamMembers);
    }
}
