/*
 * Resets a password using a mobile number, a code and the new password, sent as mobile, code and
 * pwd with no auth.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class ResetPasswordRequest extends BaseRequest {

	String password;
	String mobile;
	String code3;
	/**
	 * The argument order is mobile, code, password, which differs from the field order.
	 */
	public ResetPasswordRequest(String mobile,String code3, String password) {
		this.mobile = mobile;
		this.password = password;
		this.code3 = code3;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("mobile", mobile);
		jsonObject.put("code", code3);
		jsonObject.put("pwd", password);
		return jsonObject;
	}

}
