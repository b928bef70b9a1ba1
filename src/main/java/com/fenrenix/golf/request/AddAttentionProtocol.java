/*
 * Builds the follow request for another user from his user id and a message, plus the stored login
 * auth when there is one.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AddAttentionProtocol extends BaseRequest {
	private String heUserId;
	private String message;
	private String result;

	public AddAttentionProtocol(String heUserId, String message) {
		this.heUserId = heUserId;
		this.message = message;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// When isBlank reports the stored auth as blank, no auth key is sent at all, rather than
		// an empty one.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("he_userId", heUserId);
		params.put("message", message);
		return params;
	}

	public String getResult() {
		return result;
	}
}
