/*
 * Sends the mobile numbers of a list of contacts, one array entry per contact in list order, along
 * with the stored login auth; the friends list is exposed through getServerFriends.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class FriendsListProtocol extends BaseRequest {
	/**
	 * transient keeps the caller's contacts out of Java serialization of this request; contacts
	 * must be non-null when parameters are built.
	 */
	private transient List<FriendsInfo> contacts;
	private List<FriendsInfo> friends = new ArrayList<FriendsInfo>();

	public FriendsListProtocol(List<FriendsInfo> contacts) {
		this.contacts = contacts;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		JSONArray mobiles = new JSONArray();
		// Duplicates are kept as is; an empty contacts list yields "mobiles": [].
		for (FriendsInfo contact : contacts) {
			mobiles.put(contact.mobile);
		}
		params.put("mobiles", mobiles);
		return params;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<FriendsInfo> getServerFriends() {
		return friends;
	}
}
