/*
 * Builds the body for listing the members of a team within a game, with the stored login auth when
 * present, plus teamId and gameId. getMembers returns the list this request holds, which starts
 * empty rather than null, so unlike the null-on-empty getters elsewhere it needs no null check.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GameTeamMembersRequest extends BaseRequest {

	private String teamId;
	private String gameId;
	private List<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();

	public GameTeamMembersRequest(String teamId, String gameId) {
		this.teamId = teamId;
		this.gameId = gameId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) 
			jsonObject.put("auth", auth);
		jsonObject.put("teamId", teamId);
		jsonObject.put("gameId", gameId);

		return jsonObject;
	}

	public List<TeamMemberInfo> getMembers() {
		return members;
	}

}
