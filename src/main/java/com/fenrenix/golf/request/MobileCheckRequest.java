/*
 * Checks a mobile number by sending it as the only parameter, and exposes an int result.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class MobileCheckRequest extends BaseRequest {

	String mobile;
	int result;

	public MobileCheckRequest(String mobile) {
		// A blank number is not stored, so mobile stays null and org.json leaves the key out of
		// the body.
		if (StringUtils.isBlank(mobile))
			return;

		this.mobile = mobile;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("mobile", mobile);

		return jsonObject;
	}

	public int getResult() {
		return result;
	}
}
