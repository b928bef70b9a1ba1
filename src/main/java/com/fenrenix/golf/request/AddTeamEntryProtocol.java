/*
 * Sends a member's entry of a team into a game: the team, game and member ids, with the stored
 * login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AddTeamEntryProtocol extends BaseRequest {
	private String teamId;
	private String gameId;
	private String memberId;

	public AddTeamEntryProtocol(String teamId, String gameId, String memberId) {
		this.teamId = teamId;
		this.gameId = gameId;
		this.memberId = memberId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// The auth is read each time the params are built, not when the request is constructed.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("teamId", teamId);
		params.put("gameId", gameId);
		params.put("memberId", memberId);
		return params;
	}
}
