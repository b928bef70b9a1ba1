/*
 * Targets one room within an event, sending the event id, the room id and the stored login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class EventRoomRequest  extends BaseRequest{
	
	private String roomId;
	private String eventId;
	
	public EventRoomRequest(String eventId, String roomId) {
		this.eventId = eventId;
		this.roomId = roomId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// All three keys are inside this check, so with blank auth the request body is an empty
		// JSON object rather than one holding just the ids.
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
			jsonObject.put("eventId", eventId);
			jsonObject.put("roomId", roomId);
		}
		return jsonObject;
	}
}
