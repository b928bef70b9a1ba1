/*
 * Builds a body for one room from the stored login auth, when present, and the room id. The
 * getters box the public int fields to Integer, so before assignment they return 0, never null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class RoomInfoRequest extends BaseRequest {

	private String roomId;
	public int minValue;
	public int maxValue;

	public RoomInfoRequest(String roomId) {
		this.roomId = roomId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth))
			jsonObject.put("auth", auth);
		jsonObject.put("roomId", roomId);

		return jsonObject;
	}

	public Integer getMinValue() {
		return minValue;
	}

	public Integer getMaxValue() {
		return maxValue;
	}

}
