/*
 * Builds the parameters for tipping a caddy: the stored auth, type, money, caddy id, the is_caddy
 * flag, new_version fixed at 1 and an optional message. There is no auth check, and org.json drops
 * any key put with a null value. So with no stored auth or no message, those keys are left out.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 打赏
 */
public class CaddyTipRequest extends BaseRequest {

	private String caddyId;
	private int type;
	private double money;
	private int count = 0;
	private int isCaddy;
	private String messageContent;
	
	/**
	 * Leaves messageContent null, so message_content is not in the built JSON.
	 */
	public CaddyTipRequest(String caddyId, int type, double money,int isCaddy) {
		this.caddyId = caddyId;
		this.type = type;
		this.money = money;
		this.isCaddy = isCaddy;
	}
	
	public CaddyTipRequest(String caddyId, int type, double money, int isCaddy,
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
		obj.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		obj.put("type", type);
		// money is a double, and org.json throws a JSONException for a NaN or infinite value.
		obj.put("money", money);
		obj.put("caddyId", caddyId);
		obj.put("is_caddy", isCaddy);
		int new_version = 1;
		obj.put("new_version", new_version);
		obj.put("message_content", messageContent);
		return obj;
	}

	/**
	 * count starts at 0 and is only read here.
	 */
	public int getCount() {			
	    return count;
    }

}
