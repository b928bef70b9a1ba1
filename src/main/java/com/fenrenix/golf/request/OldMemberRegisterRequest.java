package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * Completes the registration of an old member with the mobile number and the chosen password.
 */
public class OldMemberRegisterRequest extends BaseRequest {

	private String mobile;
	private String password;
	private String auth;

	/**
	 * The registered member is logged in: the reply's auth is kept as "Member-Login-Auth".
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && auth != null) {
			com.fenrenix.golf.GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", auth).commit();
		}
	}

	public OldMemberRegisterRequest(String mobile, String password) {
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
}
