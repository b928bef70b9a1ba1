/*
 * Sends an event id together with the login auth read from preferences when the parameters are
 * built. If no auth is stored, the null value means the key is omitted.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class EventIdRequest  extends BaseRequest{
	private String eventId;
	
	public EventIdRequest(String eventId) {
		this.eventId = eventId;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		jsonObject.put("eventId", eventId);
		return jsonObject;
	}
}
