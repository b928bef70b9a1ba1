/*
 * Queries one order, posting auth when it is non-blank and the order id under the lowercase key
 * orderid.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class OrderQueryRequest extends BaseRequest {
	
	private String auth;
	private String orderId;
	
	public OrderQueryRequest(String orderId) {
		this .orderId = orderId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// Kept in a field but read from preferences again on each build.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth))
			params.put("auth", auth);
		params.put("orderid", orderId);
		return params;
	}

}
