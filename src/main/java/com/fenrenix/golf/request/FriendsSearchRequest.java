/*
 * Builds a friend search body from the caller's auth, the search text and a creator id; getFriends
 * exposes the matches held by this request.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.FriendsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendsSearchRequest extends BaseRequest {

	private String auth;
	private String userString;
	private List<FriendsInfo> friends = new ArrayList<FriendsInfo>();
	private String creatorId;

	public FriendsSearchRequest(String auth, String inputkey, String creatorId) {
		this.auth = auth;
		this.userString = inputkey;
		this.creatorId = creatorId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		// The constructor's inputkey argument is sent under the wire key "usrstring".
		jsonObject.put("usrstring", userString);
		jsonObject.put("creatorId", this.creatorId);
		return jsonObject;
	}

	/**
	 * An empty list yields null, so callers must test for null rather than for a size of zero.
	 */
	public List<FriendsInfo> getFriends() {

		if (friends.size() > 0) {
			return friends;
		} else {
			return null;
		}

	}
}
