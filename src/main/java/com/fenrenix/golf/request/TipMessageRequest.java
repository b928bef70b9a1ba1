/*
 * Builds the parameters for a tip with a message to a caddy: auth, type, money, caddy id, the
 * is_caddy flag, new_version 1 and the message, under the same keys CaddyTipRequest uses.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class TipMessageRequest extends BaseRequest {
	
	private String caddyId;
	private int type;
	private double money;
	private int isCaddy;
	private String messageContent;
	private int count = 0;
	/**
	 * replyText and count are read only through their getters; they start as null and 0.
	 */
	private String replyText;
	
	public TipMessageRequest(String caddyId, int type, double money, int isCaddy,
            String messageContent) {
		super();
		this.caddyId = caddyId;
		this.type = type;
		this.money = money;
		this.isCaddy = isCaddy;
		this.messageContent = messageContent;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();

		// There is no auth check. With no stored value, org.json omits the auth key and the other
		// keys are still sent.
		obj.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		obj.put("type", type);
		// A NaN or infinite money value makes org.json throw a JSONException.
		obj.put("money", money);
		obj.put("caddyId", caddyId);
		obj.put("is_caddy", isCaddy);
		int new_version = 1;
		obj.put("new_version", new_version);
		obj.put("message_content", messageContent);

		return obj;
	}

	public String getReplyText(){
		return this.replyText;
	}

	public int getCount() {			
	    return count;
    }
	
}
