/*
 * Builds a parameter object with an order id and the auth read once at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class OrderIdRequest extends BaseRequest {

	private String authToken;
	private String orderId;
	
	public OrderIdRequest(String orderId) {
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// With an empty stored auth, the constructor returns before storing orderId, so the JSON
		// has an empty auth and no orderId key.
		if(authToken == null ||authToken.length() ==0 ) return;
		this.orderId = orderId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		obj.put("auth", authToken);
		obj.put("orderId", orderId);
		return obj;
	}
}
