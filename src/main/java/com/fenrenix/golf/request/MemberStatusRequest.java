/*
 * Asks for the member's status with the stored login auth as the only parameter, added only when
 * non-blank; status is read back through getStatus.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class MemberStatusRequest extends BaseRequest {
	
	private String auth;
	private int status;

	public MemberStatusRequest() {
		
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		// Re-read on every build and kept in the field, so it reflects the latest stored token.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			
		}
		return params;
	}

	public int getStatus() {
		return status;
	}
}
