/*
 * Asks for one team by teamId, with the stored login auth added when StringUtils.isBlank judges it
 * not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class GetTeamProtocol extends BaseRequest {
	private String teamId;

	public GetTeamProtocol(String teamId) {
		this.teamId = teamId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// A null teamId drops the key.
		params.put("teamId", teamId);
		return params;
	}
}
