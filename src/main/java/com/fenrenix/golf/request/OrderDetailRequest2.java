/*
 * Builds parameters naming an order under the lower-case key orderid, adding the saved auth
 * whenever it is not null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class OrderDetailRequest2 extends BaseRequest {

	public OrderDetailRequest2(String orderId) {
		this.orderId = orderId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// An empty stored auth passes this null check and is sent.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null){
			params.put("auth", auth);
		}
		params.put("orderid", orderId);
		return params;
	}
	
	private String auth;
	private String orderId;
	private String detail;

	public String getDetail() {
		return detail;
	}
}
