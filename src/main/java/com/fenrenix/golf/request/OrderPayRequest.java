/*
 * Pays an order using its id and an int pay type, and adds the stored login auth and a fixed
 * new_version of 1.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class OrderPayRequest extends BaseRequest {
	
	private String orderId;
	private int payType;
	private String payResult;
	
	public OrderPayRequest(String orderId, int payType) {
		this.orderId = orderId;
		this.payType = payType;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		
		JSONObject jsonObject = new JSONObject();
		// The "" default means the auth key is always present, as an empty string when nothing is
		// stored, unlike the requests that skip a blank auth.
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		jsonObject.put("orderId", orderId);
		jsonObject.put("payType", payType);
		jsonObject.put("new_version", 1);
		
		return jsonObject;
	}

	public String getPayResult() {
		return payResult;
	}

}
