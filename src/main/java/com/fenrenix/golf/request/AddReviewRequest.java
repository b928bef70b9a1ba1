/*
 * Builds the JSON body for posting a review of a coach's video: the login auth from default
 * preferences when one is stored, plus the coach id, video id and review text.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AddReviewRequest extends BaseRequest {
	private String coachId;
	private String  videoId;
	private String review;
	public AddReviewRequest(String coachId, String videoId, String review){
     this.videoId = videoId;
     this.coachId = coachId;
     this.review = review;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new  JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// A null or blank stored auth leaves the auth key out of the body entirely, rather than
		// sending it empty.
		if(!StringUtils.isBlank(auth)) 
		  jsonObject.put("auth", auth);
		jsonObject.put("coachid", coachId);
		jsonObject.put("videoid", videoId);
		jsonObject.put("review",review);
		// Logs the body fields at info level, except auth, including the review text.
		Log.i("tag", "评论111:\tcoachid="+coachId+", videoid="+videoId+", review="+review);
		return jsonObject;
	}
}
