/*
 * Opens the team match details for a tapped row in the team info list, sending the team id, name
 * and member post, "from" set to "ListView", and the tapped match info.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class TeamInfoItemClickListener implements AdapterView.OnItemClickListener {

	final TeamInfoActivity activity;
	TeamInfoItemClickListener(TeamInfoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,TeamMatchInfoActivity.class);
		intent.putExtra("teamId", activity.teamInfo.getTeamId());
		intent.putExtra("teamName", activity.teamInfo.getTeamName());
		intent.putExtra("from", "ListView");
		intent.putExtra("teamMemberPost", activity.teamInfo.getTeamMemberPost());
		Bundle data = new Bundle();
		// The row position indexes getTeamMatchInfos() directly, so the list must show the infos
		// in that order with no header rows; tapping row 2 sends the third. An entry that is not
		// Serializable fails the cast here.
		data.putSerializable("teamMatchInfo", (Serializable) activity.teamInfo.getTeamMatchInfos().get(position));
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
