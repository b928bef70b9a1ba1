/*
 * Checks a verification code for a mobile number, sending code and mobile with no auth.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class VerifyCodeRequest extends BaseRequest {

	private String mobile;
	private boolean enabled = true;
	private String code4;

	public VerifyCodeRequest(String mobile, String verifyCode) {
		this.mobile = mobile;
		this.code4 = verifyCode;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		// Prints a fixed message to standard output each time the parameters are built.
		System.out.println("添加参数");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("code", code4);
		jsonObject.put("mobile", mobile);
		return jsonObject;
	}
}
