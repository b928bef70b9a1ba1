/*
 * Builds parameters naming a student by studentId. Both that and the auth are put only when a
 * non-blank login auth is stored; otherwise the object is empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class StudentRequest extends BaseRequest {

	public StudentRequest(String studentId) {
		this.studentId = studentId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("studentId", studentId);
		}
		return params;
	}
	
	private String studentId;

}
