/*
 * Requests one room by id. The stored login auth is added only when it is non-blank, while the
 * room id is sent in either case.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class RoomRequest extends BaseRequest {
	
	private String roomId;

	public RoomRequest(String roomId) {
		this.roomId = roomId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("roomId", roomId);
		return jsonObject;
	}
	
}
