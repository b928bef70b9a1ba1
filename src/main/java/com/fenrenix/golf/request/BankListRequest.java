/*
 * Fetches the member's bank card with the login auth and publishes it in the static result only
 * when the reply succeeds.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 会员的银行卡信息（银行 bank 与卡号 credit）。The last reply is kept in the class-wide result.
 */
public class BankListRequest extends BaseRequest {

	/**
	 * Shared by every instance and thread, and a failed request leaves the previous value in
	 * place.
	 */
	public static HashMap<String, String> result;

	private HashMap<String, String> bank;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		return params;
	}

	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess()) {
			result = bank;
		}
	}
}
