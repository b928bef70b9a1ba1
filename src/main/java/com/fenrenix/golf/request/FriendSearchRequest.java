/*
 * Searches friends by mobile number: the stored login auth is added only when non-blank, while
 * mobile is put regardless of login.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class FriendSearchRequest extends BaseRequest{

	private final String path = "/api2/search_friends";
	
	private String mobile;
	/**
	 * Has no initial value, so getFriends returns null until the field is assigned.
	 */
	private List<FriendsInfo> friends;
	
	
	
	public FriendSearchRequest(String mobile) {
		super();
		this.mobile = mobile;
	}



	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("mobile", mobile);
		
		return params;
	}

	public List<FriendsInfo> getFriends() {

		return friends;
	}
	
}
