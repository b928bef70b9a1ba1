/*
 * Looks up a video by id. auth, when stored, and videoid are posted, and the reply's videoUrl
 * fills the field that getVideoUrl returns.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class VideoRequest extends BaseRequest {

	private String auth;
	private String videoId;
	private String videoUrl;

	public VideoRequest(String videoId) {
		this .videoId = videoId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();  
		
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only null is skipped, so an empty stored auth is still sent.
		if (auth != null) 
			params.put("auth", auth);
		params.put("videoid", videoId);
		return params;
	}

	public String getVideoUrl() {
	    return videoUrl;
	}
	
}
