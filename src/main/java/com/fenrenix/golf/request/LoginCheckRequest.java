package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONObject;

/**
 * Checks the stored login auth with the server; the reply carries the member's data.
 */
public class LoginCheckRequest extends BaseRequest {

	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	private MemberInfo memberInfo;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		return params;
	}

	public MemberInfo getMemberInfo() {
		return memberInfo;
	}

	/**
	 * The server answers an unknown or expired auth with 404.
	 */
	public boolean isNotLoggedIn() {
		return isTokenInvalid();
	}
}
