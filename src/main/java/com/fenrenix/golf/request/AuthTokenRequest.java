/*
 * Sends the constructor's auth string as the only "auth" parameter and exposes a token that starts
 * as null.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class AuthTokenRequest extends BaseRequest {
	
	private String auth;
	private String token = null;
	
	public AuthTokenRequest(String auth) {
		this.auth = auth;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		return jsonObject;
	}
	/**
	 * Returns null while token is unset.
	 */
	public String getToken(){
		if(token != null){
			return token;
		}
		return null;
	}
}
