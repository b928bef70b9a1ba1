/*
 * Asks for a list of teams, sending only the stored login auth; the teams are read through
 * getTeams.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.TeamInfo;

import java.util.ArrayList;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class GetTeamListProtocol extends BaseRequest {
	/**
	 * Initialised empty and not reassigned in this class; getTeams returns this list itself.
	 */
	private ArrayList<TeamInfo> teams = new ArrayList<TeamInfo>();

	public GetTeamListProtocol() {

	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}

		return params;
	}

	public ArrayList<TeamInfo> getTeams() {
		return teams;
	}
}
