/*
 * Creates a team from a TeamInfo, sending its name, its icon and the creator's name, phone and
 * almost, with the stored login auth when it is not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.TeamInfo;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AddTeamProtocol extends BaseRequest {
	private TeamInfo teamInfo;
	private String teamId;

	public AddTeamProtocol(TeamInfo teamInfo) {
		this.teamInfo = teamInfo;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// teamInfo must be non-null here, and each getter value is copied into the params as it
		// is. The keys keep the server's capitalisation, as in CreatorName.
		params.put("teamName", teamInfo.getTeamName());
		params.put("teamIcon", teamInfo.getTeamIcon());
		params.put("CreatorName", teamInfo.getCreatorName());
		params.put("CreatorPhone", teamInfo.getCreatorPhone());
		params.put("CreatorAlmost", teamInfo.getCreatorAlmost());
		return params;
	}

	public String getTeamId() {
		return teamId;
	}
}
