/*
 * Builds the body that sets the post of team members: the stored login auth, the team id, the
 * member ids string under team_memberIds and the post number.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class TeamMemberPostRequest extends BaseRequest {

	private String teamId;
	private String memberIds;
	private int memberPost;

	public TeamMemberPostRequest(String teamId, String memberIds, int memberPost) {
		this.teamId = teamId;
		this.memberIds = memberIds;
		this.memberPost = memberPost;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// The member ids string is logged at error level on every build.
		Log.e("TAGGG", memberIds);
		// A missing auth preference gives null, which org.json drops, so the body then has no auth
		// key.
		jsonObject.put("auth", auth);
		jsonObject.put("teamId", teamId);
		jsonObject.put("team_memberIds", memberIds);
		jsonObject.put("team_member_post", memberPost);
		return jsonObject;
	}

}
