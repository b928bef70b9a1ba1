/*
 * Builds a profile update body from a string map and the login auth read from preferences at
 * construction. The map must hold avatar, almost, birth and gender: a missing one throws
 * NullPointerException, and a non-numeric almost, birth or gender throws NumberFormatException out
 * of buildParams.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfileUpdateRequest extends BaseRequest {

	private String auth;
	private Map<String, String> profile = new HashMap<String, String>();

	public boolean changed = false; // 头像是否有变化

	public ProfileUpdateRequest(Map<String, String> profile) {
		this.profile = profile;

		// The auth is read once here, so a login that happens after construction is not seen by
		// buildParams.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if (auth == null || auth.length() == 0)
			return;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		jsonObject.put("apptype", "GolfButer");
		// 头像为"error"时不传avatar
		if (!profile.get("avatar").toString().trim().equals("error")) {
			jsonObject.put("avatar", profile.get("avatar").toString().trim());
		}
		
		// almost and gender go out as ints and birth as a long, so "1" becomes 1; job, more, name,
		// nick and tag pass through as strings, and org.json leaves any absent one out.
		jsonObject.put("almost", Integer.parseInt(profile.get("almost").toString()));
		jsonObject.put("birth", Long.parseLong(profile.get("birth").toString()));
		jsonObject.put("gender", Integer.parseInt(profile.get("gender").toString()));
		jsonObject.put("job", profile.get("job"));
		jsonObject.put("more", profile.get("more"));
		jsonObject.put("name", profile.get("name"));
		jsonObject.put("nick", profile.get("nick"));
		jsonObject.put("tag", profile.get("tag"));
		return jsonObject;
	}

}
