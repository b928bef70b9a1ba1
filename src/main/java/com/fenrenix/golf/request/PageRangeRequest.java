package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class PageRangeRequest extends BaseRequest {

	private String authToken;
	private int start;
	private int num;
	
	public PageRangeRequest(int start, int num) {
		// The token, start and num are fixed at construction. With no token, start and num stay 0.
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if(authToken == null ||authToken.length() ==0 ) return;
		this.start = start;
		this.num = num;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		obj.put("auth", authToken);
		obj.put("start", start);
		obj.put("num", num);
		// A string here, not an int. Keep the type if the value changes.
		obj.put("new_version", "3");			
		return obj;
	}
}
