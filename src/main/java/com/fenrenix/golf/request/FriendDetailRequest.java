/*
 * Builds the body for one friend's details from the stored login auth, when present, and the user
 * id; getFriend returns the friend field, which is null until something assigns it.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class FriendDetailRequest extends BaseRequest {
	 private final String path= "/api2/friends_detail";
	 private FriendsInfo friend;
	 private String userId;
	 public FriendDetailRequest(String userId){
		 this.userId=userId;
	 }
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if(!StringUtils.isBlank(auth)) 
		  jsonObject.put("auth", auth);
		jsonObject.put("userId",userId);
		return jsonObject;
	}

	public FriendsInfo getFriend() {
		return friend;
	}
}
