/*
 * Sends only the saved login auth, read with an empty-string default, so the auth key is present
 * even when nothing is stored.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class AuthValueRequest extends BaseRequest {

	public AuthValueRequest() {
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		return params;
	}
	
	private String value;

	public String getValue() {
		return value;
	}
}
