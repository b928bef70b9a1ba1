/*
 * Posts the stored login auth, or an empty object when it is blank, to the endpoint named after
 * this class. The class declares no fields, so only the reply's code is kept.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class AuthRequest extends BaseRequest {

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}

		return params;
	}

}
