/*
 * Builds a payment body from the caller's auth, an integer type and a double amount; getResultMap
 * exposes the result map.
 */
package com.fenrenix.golf.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaymentRequest extends BaseRequest {

	private String auth;
	private int type;
	private double money;
	private HashMap<String, String> resultMap = new HashMap<>();

	public PaymentRequest(String auth, int type,
			double money) {

		this.auth = auth;
		this.type = type;
		this.money = money;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		jsonObject.put("type", type);
		// money is a double, so it goes out as a JSON number such as 12.5, not as a string.
		jsonObject.put("money", money);
		return jsonObject;
	}

	/**
	 * Returns null while the map is empty, and otherwise the map held by this request.
	 */
	public Map<String, String> getResultMap() {
		if (resultMap.size() != 0) {
			return resultMap;
		} else
			return null;

	}
}
