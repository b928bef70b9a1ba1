/*
 * Builds parameters naming a caddy by caddyId, with newColor fixed at 1, adding the saved auth
 * when it is not null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class CaddyColorRequest extends BaseRequest {

	public CaddyColorRequest(String caddyId) {
		this.caddyId = caddyId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// Only null is screened out, so an empty stored auth is still sent.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null){
			params.put("auth", auth);
		}
		params.put("caddyId", caddyId);
		params.put("newColor", 1);
		return params;
	}
	
	private String auth;
	private String caddyId;
	private String result;

	public String getResult() {
		return result;
	}
}
