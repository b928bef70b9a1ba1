/*
 * Sends just the saved login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 只需要提交auth参数的请求
 */
public class AuthOnlyRequest extends BaseRequest {

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// There is no blank check here, so an empty stored auth is sent as is, while a null one
		// leaves no auth key in the JSON object.
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		return params;
	}
	
	private String data = "";

	public String getData() {
		return data;
	}

}
