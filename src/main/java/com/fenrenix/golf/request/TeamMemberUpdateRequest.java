/*
 * Builds a body naming one team member and their team, with the stored login auth. getMemberPost
 * and getMemberName return fields that stay 0 and null unless assigned.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class TeamMemberUpdateRequest extends BaseRequest {

	private String teamId;
	private String teamMemberId;
	private String memberName;
	private int memberPost;

	public TeamMemberUpdateRequest(String teamMemberId, String teamId) {
		this.teamMemberId = teamMemberId;
		this.teamId = teamId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		// The member id goes out under team_memberId; the constructor takes the member id first
		// and the team id second.
		jsonObject.put("team_memberId", teamMemberId);
		jsonObject.put("teamId", teamId);
		return jsonObject;
	}


	public int getMemberPost() {
		return memberPost;
	}

	public String getMemberName() {
		return memberName;
	}

	

}
