/*
 * Builds the body that applies a voucher to an order: the stored login auth, the order id and the
 * voucher id.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class VoucherOrderRequest extends BaseRequest {

	private String orderId;
	private String voucherId;

	public VoucherOrderRequest(String orderId, String voucherId) {
		this.orderId = orderId;
		this.voucherId = voucherId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// The "" default keeps the auth key present even without a login, unlike requests that
		// pass null and so drop the key.
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		jsonObject.put("orderId", orderId);
		jsonObject.put("voucherId", voucherId);
		return jsonObject;
	}

}
