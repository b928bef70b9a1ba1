/*
 * Builds parameters naming an order as orderid, adding the saved auth only when it is non-blank.
 * getPaid reads the paid flag, which starts false.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class OrderStatusRequest extends BaseRequest {

	public OrderStatusRequest(String orderId) {
		this.orderId = orderId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("orderid", orderId);
		return params;
	}
	
	private String orderId;
	private boolean paid = false;

	public boolean getPaid() {
		return paid;
	}
}
