/*
 * Asks for a colour change on one event. It sends the event id, a fixed newColor of 1 and the
 * stored login auth when it is non-blank, and exposes result and color fields.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class EventColorRequest  extends BaseRequest{

	private String eventId;
	private String color;
	private int result;

	public EventColorRequest(String eventId) {
		this.eventId = eventId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth))
			jsonObject.put("auth", auth);
		jsonObject.put("eventId", eventId);
		// The value is the constant 1 for every instance; no caller input reaches this key.
		jsonObject.put("newColor", 1);
		return jsonObject;
	}

	public int getResult() {
		return result;
	}

	public String getColor() {
		return color;
	}
}
