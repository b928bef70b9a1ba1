/*
 * Builds a friends list body for a given user id. The auth in the body comes from default
 * preferences, not from the constructor argument.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;

import java.util.List;

import org.json.JSONObject;

public class FriendsListRequest extends BaseRequest {

	private String auth;
	private List<FriendsInfo> friends;
	private String userId;

	public FriendsListRequest(String auth, String userId) {
		this.auth = auth;
		this.userId = userId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// A missing preference yields null, and org.json's put removes the key for a null value,
		// so the body then has no auth.
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null));
		jsonObject.put("userId", userId);
		return jsonObject;
	}

	/**
	 * Returns the field as is, which is null until something sets it.
	 */
	public List<FriendsInfo> getFriends() {

		if (friends != null) {

			return friends;
		}

		return null;

	}

}
