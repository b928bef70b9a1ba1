/*
 * Builds parameters naming a coach and an order, adding the saved auth only when it is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CoachOrderRequest extends BaseRequest {

	public CoachOrderRequest(String coachId, String orderId) {
		this.orderId = orderId;
		this.coachId = coachId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// The keys are lower-case coachid and orderid, and the constructor takes coachId before
		// orderId.
		params.put("coachid", coachId);
		params.put("orderid", orderId);
		return params;
	}
	
	private String orderId, coachId;
}
