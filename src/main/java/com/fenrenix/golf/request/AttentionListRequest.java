/*
 * Sends the stored login auth as the only parameter and returns the attentions list through
 * getAttentions.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;

import java.util.List;

import org.json.JSONObject;

public class AttentionListRequest extends BaseRequest{

	private final String path = "/api2/my_attention";
	
	List<FriendsInfo> attentions;
	
	
	
	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		// The auth is read from preferences on each build, so a token saved after construction is
		// still used; with no token the value is null, and org.json removes a key put with null,
		// leaving the object empty.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		params.put("auth", auth);

		return params;
	}

	public List<FriendsInfo> getAttentions() {
		if (attentions != null) {
			
			return attentions;
		}
		return null;
	}
	
}
