/*
 * Sends an avatar and room id for a room, plus a previous image value under lastimg, with the
 * stored auth when present.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class RoomAvatarRequest extends BaseRequest{

	private String avatar;
	private String roomId;
	private String auth;
	private String lastImg ="";  
	private String result;

	/**
	 * With no stored auth this constructor returns before setting avatar and roomId, leaving them
	 * null; auth itself is read again when buildParams runs.
	 */
	public RoomAvatarRequest(String avatar, String roomId) {
		//帐号

		auth  = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if (auth == null || auth.length() == 0) {
			return;
		}
		this.avatar = avatar;
		this.roomId = roomId;
	}

	
	/**
	 * This constructor reads no auth; buildParams fetches it from preferences anyway.
	 */
	public RoomAvatarRequest(String avatar, String roomId, String lastImg) {
		
		this.avatar = avatar;
		this.roomId = roomId;
		this.lastImg  = lastImg;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		
		// avatar, roomId and lastimg are put regardless of login; under the two-argument
		// constructor lastImg stays an empty string.
		params.put("avatar", avatar);
		params.put("roomId", roomId);
		params.put("lastimg", lastImg);
		
		return params;
	}

	public String getResult() {
		return result;
	}

	
	
}
