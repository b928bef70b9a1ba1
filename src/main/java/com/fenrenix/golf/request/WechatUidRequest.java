package com.fenrenix.golf.request;

import org.json.JSONObject;

public class WechatUidRequest extends BaseRequest {

	public WechatUidRequest(String wechatUid) {
		this.wechatUid = wechatUid;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// The key is spelled "wehat_uid", the same as in UserRegisterRequest. No auth is sent.
		params.put("wehat_uid", wechatUid);
		return params;
	}
	
	private String wechatUid;
	private int status = 0;

	public int getStatus() {
		return status;
	}
}
