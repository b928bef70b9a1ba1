/*
 * Cancels an order, posting the order id with the login auth read when the object is created.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 取消订单
 * 
 * @param auth
 * @param orderId
 * 
 */
public class OrderCancelRequest extends BaseRequest {

	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	private String orderId;

	public OrderCancelRequest(String orderId) {
		// With an empty auth, orderId stays null and is left out of the body.
		if(auth == null || auth.length() == 0) {
			return;
		}
		this.orderId = orderId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("orderId", orderId);
		return params;
	}

}
