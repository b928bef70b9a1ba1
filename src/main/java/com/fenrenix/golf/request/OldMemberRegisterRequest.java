package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * Completes the registration of an old member with the mobile number and the chosen password.
 */
public class OldMemberRegisterRequest extends BaseRequest {

	private String mobile;
	private String password;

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
