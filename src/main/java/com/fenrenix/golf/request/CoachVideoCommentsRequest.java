/*
 * Builds the body for fetching the comments on one coach video: the stored login auth when
 * present, the coach id and the video id.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoachVideoCommentsRequest extends BaseRequest {
	private String coachId;
	private String  videoId;
    /**
     * Stays null until something assigns it; getComments returns it as is.
     */
    private JSONArray comments;
    
	public CoachVideoCommentsRequest(String coachId, String videoId){
     this.videoId = videoId;
     this.coachId = coachId;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new  JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if(!StringUtils.isBlank(auth)) 
		  jsonObject.put("auth", auth);
		jsonObject.put("coachid", coachId);
		jsonObject.put("videoid", videoId);
		return jsonObject;
	}
	public JSONArray getComments(){
		return comments;
	}

}
