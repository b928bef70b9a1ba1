/*
 * Builds a request carrying a phone number and a userId, plus the stored login auth when present.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class DeleteEventRoomProtocol extends BaseRequest {
	private String phone;
	private String userId;

	public DeleteEventRoomProtocol(String phone, String userId) {
		this.phone = phone;
		this.userId = userId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// A null phone or userId drops its key, since JSONObject.put removes the mapping for a
		// null value.
		params.put("phone", phone);
		params.put("userId", userId);
		return params;
	}
}
