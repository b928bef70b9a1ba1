/*
 * Builds request parameters naming another user by he_userId, adding the saved login auth only
 * when one is stored.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AddAttentionRequest extends BaseRequest {
	
	private final String path = "/api2/shield_attention";
	
	public AddAttentionRequest(String heUserId) {
		this.heUserId = heUserId;
	}


	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// A null or blank auth is left out rather than sent empty, while he_userId is put either
		// way.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("he_userId", heUserId);
		return params;
	}
	
	private String protocol = "CircuseeAddAttentionProtocol";
	private String heUserId;
	private String status;

	public String getStatus() {
		return status;
	}

}
