/*
 * Builds the parameters for fetching the caddy message list of one account. The stored auth and
 * the accountId go in only when the auth is not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyMessage;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CaddyMessageListRequest extends BaseRequest {

	/**
	 * Starts empty, and getMessages hands out this same list, so callers see and share it.
	 */
	private List<CaddyMessage> messages = new ArrayList<CaddyMessage>();
	private String accountId;
	
	public CaddyMessageListRequest(String accountId){
		this.accountId = accountId;
	}
	
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("accountId", accountId);
		}
		// Prints accountId to standard output whether or not an auth was found.
		System.out.println(accountId);
		return obj;
	}


	public List<CaddyMessage> getMessages() {
		return messages;
	}
	

	
}
