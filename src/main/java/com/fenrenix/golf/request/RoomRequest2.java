/*
 * Requests room data for a room id, with showPutter fixed to "2" and newColor to 1.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class RoomRequest2 extends BaseRequest {

	private String roomId;
	private String auth;
	private String result;

	/**
	 * With no stored auth, auth is the empty string and roomId stays null; buildParams sends this
	 * auth as read here, without a fresh read.
	 */
	public RoomRequest2(String roomId) {
		//帐号

		auth  = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if (auth == null || auth.length() == 0) {
			return;
		}
		this.roomId = roomId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("roomId", roomId);
		params.put("showPutter", "2");
		params.put("newColor", 1);
		
		return params;
	}

	public String getResult() {
		return result;
	}

	
	
}
