/*
 * Asks the server for the parameters a payment needs. auth when present, orderId, payType and
 * new_version 1 are posted, and the reply's payParams object becomes a string map.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取支付接口所需参数
 */
public class PayOrderRequest extends BaseRequest {
	
	private String orderId;
	private int payType;
	/**
	 * gson reads payParams into this map when the reply has it; otherwise the empty map remains.
	 */
	private HashMap<String, String> payParams = new HashMap<String, String>();
	
	/**
	 * 支付订单，得到支付接口所需参数
	 * 
	 * @param orderId
	 * 			订单号
	 * @param payType
	 * 			支付类型
	 */
	public PayOrderRequest(String orderId, int payType) {
		this .orderId = orderId;
		this .payType = payType;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();

		// auth
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}

		// orderId
		params.put("orderId", orderId);
		
		// payType
		params.put("payType", payType);
		
		params.put("new_version", 1);

		return params;
	}

	public HashMap<String, String> getPayParams() {
		return payParams;
	}

}
