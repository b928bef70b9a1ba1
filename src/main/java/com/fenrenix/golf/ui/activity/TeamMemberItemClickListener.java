/*
 * On a tap in the team member list, logs the tapped member's text form under the tag "map" and
 * does nothing else.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class TeamMemberItemClickListener implements AdapterView.OnItemClickListener {

    final TeamMemberListActivity activity;

    TeamMemberItemClickListener(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
    	Log.i("map", activity.members.get(position).toString());
    }

}
