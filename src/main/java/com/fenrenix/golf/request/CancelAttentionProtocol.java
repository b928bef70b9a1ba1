/*
 * Unfollows another user by sending his user id with the stored login auth; the auth is left out
 * when it is blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CancelAttentionProtocol extends BaseRequest {
	private String heUserId;
	private String result;

	public CancelAttentionProtocol(String heUserId) {
		this.heUserId = heUserId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// A null heUserId leaves the he_userId key out, because JSONObject.put removes a key whose
		// value is null.
		params.put("he_userId", heUserId);
		return params;
	}

	public String getResult() {
		return result;
	}
}
