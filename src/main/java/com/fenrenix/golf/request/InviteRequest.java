/*
 * Invites a mobile number. It sends the number, plus the stored login auth when that is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class InviteRequest extends BaseRequest {
	private final String path;
	private String mobile;
	public InviteRequest(String mobile) {
		// path is final and set only here, so every instance carries the same value.
		path = "/api2/invite";
		this.mobile = mobile;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("mobile", mobile);
		
		return jsonObject;
	}

}
