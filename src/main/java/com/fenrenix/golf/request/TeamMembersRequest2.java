/*
 * Builds a body holding only the team id, with no auth. getMembers returns the member list held by
 * this request, which starts empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeamMembersRequest2 extends BaseRequest {

	private String teamId;
	private ArrayList<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();

	public TeamMembersRequest2(String teamId) {
		this.teamId = teamId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("teamId", teamId);
		return jsonObject;
	}

	public ArrayList<TeamMemberInfo> getMembers() {
		return members;
	}

}
