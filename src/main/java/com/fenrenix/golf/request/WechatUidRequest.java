/*
 * Sends only wechatUid, under the key wehat_uid, with no auth. send runs the base request first,
 * then checks success and the auth before saving it. getStatus returns status, which starts at 0.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class WechatUidRequest extends BaseRequest {

	public WechatUidRequest(String wechatUid) {
		this.wechatUid = wechatUid;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("wehat_uid", wechatUid);
		return params;
	}
	
	private String wechatUid;
	private int status = 0;
	private String auth;

	/**
	 * The reply's auth is the login every later request sends: it is kept as "Member-Login-Auth".
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && auth != null) {
			com.fenrenix.golf.GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", auth).commit();
		}
	}

	public int getStatus() {
		return status;
	}
}
