/*
 * Sends the auth given at construction and exposes the resulting friends list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.FriendsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendListRequest2 extends BaseRequest{

	private String auth;
	
	private List<FriendsInfo> friends = new ArrayList<FriendsInfo>();
	
	
	
	public FriendListRequest2(String auth) {
		super();
		this.auth = auth;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		
		return params;
	}


	public List<FriendsInfo> getFriends() {
		
		// An empty list is reported as null, so callers must check for null rather than for an
		// empty list.
		if (friends.size()>0) {
			
			return friends;
		}
		return null;
	}


}
