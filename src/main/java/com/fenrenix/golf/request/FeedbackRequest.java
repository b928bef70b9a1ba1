/*
 * Builds the parameters for sending feedback text with an image URL, plus the stored auth when
 * present.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class FeedbackRequest extends BaseRequest {

	private String authToken;
	private String contents;
	private String imgUrl;
	private String reply;
	
	
	public FeedbackRequest(String contents, String imgUrl){
		this.contents = contents;
		this.imgUrl = imgUrl;
	}
	
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only null is checked, so an empty stored auth is still sent.
		if (authToken != null) {
			obj.put("auth", authToken);
		}
		// A null imgUrl or contents is dropped by org.json instead of being sent as null.
		obj.put("img_url", imgUrl);
		obj.put("contents", contents);
		return obj;
	}
	
	public String getReply(){
		return reply;
	}
	

}
