/*
 * Pays an order with a coupon. The constructor takes auth, order id, coupon key and pay type, and
 * buildParams sends all four as JSON fields with matching names; a coupons map is exposed through
 * a getter.
 */
package com.fenrenix.golf.request;

import java.util.HashMap;

import org.json.JSONObject;

public class CouponPayRequest extends BaseRequest {

	private HashMap<String, String> coupons = new HashMap<String, String>();
	private String auth;
	private String couponKey;
	private String orderId;
	private String payType;

	/**
	 * The argument order is auth, orderId, couponKey, payType, which differs from the field order,
	 * so positional string arguments must follow this order.
	 */
	public CouponPayRequest(String auth,String orderId,String couponKey,String payType) {
		this.auth = auth;
		this.orderId = orderId;
		this.couponKey = couponKey;
		this.payType = payType;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", this.auth);
		jsonObject.put("orderId", this.orderId);
		jsonObject.put("couponKey", this.couponKey);
		jsonObject.put("payType", this.payType);

		return jsonObject;
	}

	public HashMap<String, String> getCoupons() {
		return coupons;
	}
}
