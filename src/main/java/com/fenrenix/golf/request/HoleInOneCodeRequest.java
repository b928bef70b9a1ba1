/*
 * Sends the auth and a hole id given at construction; the id goes under the key aholeId, the same
 * key MemberProfileRequest uses.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class HoleInOneCodeRequest extends BaseRequest{

	private String auth;
	private String holeId;
	
	private String code7 = null;
	
	public HoleInOneCodeRequest(String auth, String holeId) {
		super();
		this.auth = auth;
		this.holeId = holeId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("aholeId", holeId);
		
		return params;
	}

	/**
	 * Logs code7 once, and a second time when it is non-null, then returns it; null is returned
	 * when no code is set.
	 */
	public String getCode() {
		
		Log.i("info", "code===="+code7);
		if (code7 != null) {
			Log.i("info", "code===="+code7);
			return code7;
		}
		return null;
	}
	
	

}
