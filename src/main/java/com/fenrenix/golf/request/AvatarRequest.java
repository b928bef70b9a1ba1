/*
 * Uploads a Base64 avatar image together with the login auth stored in preferences under
 * "Member-Login-Auth".
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class AvatarRequest extends BaseRequest {
	private String avatarUrl;
	/**
	 * Read when the object is created, with an empty-string default, so the constructor can use it
	 * as a gate.
	 */
	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	private String avatar; // 头像图片

	public AvatarRequest(String avatarBase64) {

		// With no stored auth the avatar is not stored, and the avatar field stays null.
		if (auth == null || auth.length() == 0) {
			return;
		}

		this.avatar = avatarBase64;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

			// Auth is read again here with a null default, so the key is left out when nothing is
			// stored.
			auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
			if (auth != null)
				jsonObject.put("auth", auth);
	        jsonObject.put("avatar", avatar);

		return jsonObject;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
