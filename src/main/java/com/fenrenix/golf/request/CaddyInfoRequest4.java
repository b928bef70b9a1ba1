/*
 * Sends the saved login auth together with the caddyId given to the constructor; the auth is read
 * with a null default and not checked.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class CaddyInfoRequest4 extends BaseRequest {

	public CaddyInfoRequest4(String caddyId) {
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
