/*
 * Builds login parameters from mobile and password alone and sends no auth. send runs the base
 * request first, then checks both success and the auth field before saving anything.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class LoginRequest extends BaseRequest {

	public LoginRequest(String mobile, String password) {
		this.mobile = mobile;
		this.password = password;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("mobile", mobile);
		params.put("password", password);
		return params;
	}
	
	private String mobile, password;
	private String auth;

	/**
	 * The reply's auth is the login every later request sends: it is kept as "Member-Login-Auth".
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && auth != null) {
			// commit saves before send returns, so the next request built reads the new auth.
			com.fenrenix.golf.GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", auth).commit();
		}
	}
}
