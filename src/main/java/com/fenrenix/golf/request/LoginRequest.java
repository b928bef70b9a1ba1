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
}
