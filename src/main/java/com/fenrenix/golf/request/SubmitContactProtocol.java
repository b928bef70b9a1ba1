/*
 * Sends one name and phone pair with the stored login auth when it is present.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * Saves one scoring partner (name and phone) to the member's contacts.
 */
public class SubmitContactProtocol extends BaseRequest {

	private String name;
	private String phone;

	public SubmitContactProtocol(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		// Both are sent as given, with no trimming or format check; a null one drops its key.
		jsonObject.put("name", name);
		jsonObject.put("phone", phone);
		return jsonObject;
	}
}
