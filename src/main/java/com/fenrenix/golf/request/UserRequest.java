/*
 * Builds the body for fetching the current user: the login auth read from preferences at
 * construction and a fixed apptype. getUser returns a User created up front, so it is never null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.User;

import org.json.JSONObject;

public class UserRequest extends BaseRequest {

	private String auth;
	private User user = new User();

	public UserRequest() {
		// The "" default means a missing login sends an empty auth string rather than leaving the
		// key out.
		this.auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if (auth == null || auth.length() == 0)
			return;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		jsonObject.put("apptype", "GolfButer");
		return jsonObject;
	}

	public User getUser() {
		return user;
	}

}
