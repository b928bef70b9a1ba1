package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * Checks whether a mobile number is registered. The reply gives the member's name and gender when
 * it is (an empty name means a new user).
 */
public class CheckRegisterRequest extends BaseRequest {

	private String mobile;
	private int type;
	private String name;
	private String gender;

	public CheckRegisterRequest(String mobile, int type) {
		this.mobile = mobile;
		this.type = type;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("mobile", mobile);
		params.put("type", type);
		return params;
	}

	public String getName() {
		return name;
	}

	public String getGender() {
		return gender;
	}
}
