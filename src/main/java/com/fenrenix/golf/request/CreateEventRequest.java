/*
 * Creates an event from a ScoringMatch and an image path. buildParams copies the match's name,
 * password, status and content into event_* keys, then adds the image path and the stored login
 * auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CreateEventRequest extends BaseRequest {
	
	private int state;
	private String title;
	
	private ScoringMatch match;
	private String imagePath;
	
	public CreateEventRequest(ScoringMatch match, String imagePath) {
		this.match = match;
		this.imagePath = imagePath;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		// Auth is read from preferences when the parameters are built, not taken from the
		// constructor, and it is added only when StringUtils.isBlank reports a non-blank value.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		
		// The match must be non-null, because each of these lines calls one of its getters.
		jsonObject.put("event_name", match.getName());
		jsonObject.put("event_pswd", match.getPassword());
		jsonObject.put("event_status", match.getStatus());
		jsonObject.put("event_remark", match.getContent());
		jsonObject.put("image", imagePath);
		// Prints the image path to standard output each time the parameters are built.
		System.out.println(imagePath);
		return jsonObject;
	}

	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}
}
