/*
 * Sends the stored login auth as its only parameter, with no blank check, and returns the fans
 * list through getFans.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.FriendsInfo;

import java.util.List;

import org.json.JSONObject;

public class FansListRequest extends BaseRequest{

	private final String path = "/api2/my_fans";
	
	private List<FriendsInfo> fans;
	
	
	
	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// With no stored auth the value is null, and org.json removes a key put with null, so the
		// object is then empty.
		params.put("auth", auth);

		return params;
	}

	public List<FriendsInfo> getFans() {
		if (fans != null) {
			
			return fans;
		}
		return null;
	}
	
}
