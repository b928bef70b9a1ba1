/*
 * Builds parameters naming an event by eventId, adding the saved login auth only when it is
 * non-blank; eventId is sent either way, so a call without a login still names the event.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class EventDetailRequest2 extends BaseRequest {

	public EventDetailRequest2(String eventId) {
		this.eventId = eventId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("eventId", eventId);
		return params;
	}
	
	private String eventId;
	private String detail;

	public String getDetail() {
		return detail;
	}
}
