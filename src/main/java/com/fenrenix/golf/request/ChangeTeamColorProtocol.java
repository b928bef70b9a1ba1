/*
 * Sends only the team id of the given TeamInfo with the login auth; no colour value goes into the
 * params.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.TeamInfo;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class ChangeTeamColorProtocol extends BaseRequest {
	private TeamInfo teamInfo;

	public ChangeTeamColorProtocol(TeamInfo teamInfo) {
		this.teamInfo = teamInfo;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("teamId", teamInfo.getTeamId());
		return params;
	}

	/**
	 * Returns the same TeamInfo passed to the constructor, which this class never changes.
	 */
	public TeamInfo getTeamInfo() {
		return teamInfo;
	}
}
