/*
 * Builds registration parameters from name, icon, wehatUid, mobile, password and gender; no auth
 * is sent.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class UserRegisterRequest extends BaseRequest {

	public UserRegisterRequest(String name, String icon, String wehatUid, String mobile, String password, int gender) {
		this.name = name;
		this.icon = icon;
		this.wehatUid = wehatUid;
		this.mobile = mobile;
		this.password = password;
		this.gender = gender;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("name", name);
		params.put("icon", icon);
		// The key is spelled wehat_uid, the same key WechatUidRequest uses.
		params.put("wehat_uid", wehatUid);
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("gender", gender);
		return params;
	}
	
	private String name, icon, wehatUid, mobile, password;
	private int gender;
	private String auth;

	/**
	 * The reply's auth is the login every later request sends: it is kept as "Member-Login-Auth".
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		// The base send runs first, and only a successful reply with a non-null auth overwrites
		// the stored login.
		super.send(param);
		if (isSuccess() && auth != null) {
			// commit saves before send returns, so requests built afterwards read this auth.
			com.fenrenix.golf.GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", auth).commit();
		}
	}


}
