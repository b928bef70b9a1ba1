/*
 * Builds a body with the stored login auth and a team id; getStatus returns the status field,
 * which is 0 until assigned.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class TeamStatusRequest extends BaseRequest {

	private String teamId;
	private int status;

	public TeamStatusRequest(String teamId) {
		this.teamId = teamId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		jsonObject.put("teamId", teamId);
		return jsonObject;
	}

	public int getStatus() {
		return status;
	}

}
