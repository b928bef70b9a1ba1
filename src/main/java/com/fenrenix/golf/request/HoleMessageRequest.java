/*
 * Posts a message tied to a hole id, together with the stored login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class HoleMessageRequest extends BaseRequest {
	
	private String hId;
	private String message;
	private String result;

	public HoleMessageRequest(String hId, String message) {
		
		this.hId = hId;
		this.message = message;
		
	}

	
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// All three values are added only when an auth is stored and non-blank; without one the
		// request carries an empty object, so hId and message are dropped too.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("hId", hId);
			params.put("message", message);
		}
		
		return params;
	}


	public String getResult() {
		return result;
	}
}
