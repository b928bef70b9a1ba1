/*
 * Builds parameters holding the saved login auth, unchecked and defaulting to null, and the
 * caddyId passed at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class CaddyStatusRequest extends BaseRequest {

	public CaddyStatusRequest(String caddyId) {
		this.caddyId = caddyId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		params.put("caddyId", caddyId);
		return params;
	}
	
	private String caddyId;

}
