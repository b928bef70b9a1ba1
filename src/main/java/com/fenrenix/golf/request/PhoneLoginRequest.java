/*
 * Builds login parameters from a mobile number and an integer flag, without any stored auth.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class PhoneLoginRequest extends BaseRequest {

	private String mobile;
	private int wechat;
	/**
	 * Starts false; isWechatBound returns it.
	 */
	private boolean wechatBound	= false;
		
	public PhoneLoginRequest(String mobile, int wechat) {
		this.mobile = mobile;
		this.wechat = wechat;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		obj.put("mobile", mobile);
		// The wechat argument is sent under the key is_wehat.
		obj.put("is_wehat", wechat);
		return obj;
	}

	public boolean isWechatBound() {
		return wechatBound;
	}
	
	
}
