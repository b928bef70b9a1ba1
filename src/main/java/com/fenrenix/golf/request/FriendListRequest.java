/*
 * Requests the friend list, sending only the stored login auth, and only when it is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendListRequest extends BaseRequest {
	String tag = FriendListRequest.class.getSimpleName();

	List<FriendsInfo> friends = new ArrayList<FriendsInfo>();
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String str = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if(!StringUtils.isBlank(str))
			jsonObject.put("auth", str);
		return jsonObject;
	}
	
	/**
	 * Returns null rather than an empty list when no friends are held, so callers must check for
	 * null.
	 */
	public List<FriendsInfo> getFriends() {
		if (friends.size()>0) return friends;
		return null;
	}
}
