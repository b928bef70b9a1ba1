/*
 * Updates an existing event from a ScoringMatch. It sends the same event_* keys and image as the
 * create request, plus eventId from match.getId(), and the stored auth when non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class UpdateEventRequest  extends BaseRequest {
	
	private int status;
	
	private ScoringMatch match;
	private String imagePath;

	/**
	 * The match must be non-null, because both buildParams and getEventId call methods on it.
	 */
	public UpdateEventRequest(ScoringMatch match, String imagePath) {
		this.match = match;
		this.imagePath = imagePath;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		
		jsonObject.put("event_name", match.getName());
		jsonObject.put("event_pswd", match.getPassword());
		jsonObject.put("event_status", match.getStatus());
		jsonObject.put("event_remark", match.getContent());
		jsonObject.put("eventId", match.getId());
		
		jsonObject.put("image", imagePath);
		return jsonObject;
	}
	
	public int getStatus() {
		return status;
	}
	
	/**
	 * Reads the id from the match at call time, so it reflects any change made to the match after
	 * construction.
	 */
	public String getEventId(){
		return match.getId();
	}
}
