/*
 * Asks for the member's bound credit card details, sending only the stored login auth; the card
 * data is exposed through getCardInfo.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 已关联信用卡信息：银行 bank 与卡号 credit
 */
public class CreditCardInfoRequest extends BaseRequest {

	/**
	 * Starts null; getCardInfo hands back this same map, not a copy.
	 */
	private HashMap<String, String> cardInfo;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		return params;
	}

	public HashMap<String, String> getCardInfo() {
		return cardInfo;
	}
}
