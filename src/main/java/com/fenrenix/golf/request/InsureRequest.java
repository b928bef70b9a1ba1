/*
 * Confirms or declines insurance for an order. The caller's auth, orderId, PolicyNo and is_insure
 * are posted, with new_version set to 1.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

/**
 * 订单确认保险
 * 
 * @param auth
 * @param order_id
 * @param isInsure
 * 
 */
public class InsureRequest extends BaseRequest {
	private String auth;
	private String orderId;
	private String policyNo;
	private int isInsure;
	/**
	 * Filled only from a reply member named code2, since send handles the member named code
	 * separately.
	 */
	private String code2=null;

	public InsureRequest(String auth, String orderId, String policyNo, int isInsure) {
		this.auth = auth;
		this.orderId = orderId;
		this.policyNo = policyNo;
		this .isInsure = isInsure;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();

		// auth
		params.put("auth", auth);
		// orderId
		params.put("orderId", orderId);
        //PolicyNo
        params.put("PolicyNo", policyNo);
		// isInsure
		params.put("is_insure", isInsure);
		params.put("new_version", 1);
		return params;
	}
	
	/**
	 * Returns code2 as it is, or null when the reply had none; the numeric code field is not read.
	 */
	public String getCode() {
		Log.i("info", "code===="+code2);
		if(code2!=null) {
			Log.i("info", "code===="+code2);
			return code2;
		}
		return null;
	}
}
