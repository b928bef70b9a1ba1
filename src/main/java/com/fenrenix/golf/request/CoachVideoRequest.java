/*
 * Builds the parameters for one coach video. The video and coach ids always go in, and auth goes
 * in only when it is not blank.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CoachVideoRequest extends BaseRequest{

	
	
	private String videoId;
	private String coachId;
	
	public CoachVideoRequest(String videoId,String coachId){
		this.videoId = videoId;
		this.coachId = coachId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
		}
		// The keys here are lower-case, videoid and coachid, unlike coachId in the other coach
		// requests.
		obj.put("videoid", videoId);
		obj.put("coachid", coachId);
		// Logs both ids at info level under the tag tag2 on every build.
		Log.i("tag2", "videoid=" + videoId + ", coachid=" + coachId);
		return obj;
	}
	
	
}
