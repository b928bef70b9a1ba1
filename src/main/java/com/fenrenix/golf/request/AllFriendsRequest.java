/*
 * Builds a body holding only the login auth read from default preferences; getFriends exposes the
 * friend list this request holds.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllFriendsRequest extends BaseRequest {
	String tag = AllFriendsRequest.class.getSimpleName();
	List<FriendsInfo> friends = new ArrayList<>();

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		// With no stored auth, the method returns an empty JSON object.
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		return jsonObject;

	}

	/**
	 * Returns null, not an empty list, when no friends are held.
	 */
	public List<FriendsInfo> getFriends() {
		if (friends.size() > 0)
			return friends;
		else
			return null;
	}

}
