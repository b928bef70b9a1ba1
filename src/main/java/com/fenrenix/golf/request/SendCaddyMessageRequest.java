/*
 * Builds the parameters for sending one caddy message. The content, account id and talk id come
 * from a CaddyMessage, which getMessage returns.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyMessage;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class SendCaddyMessageRequest extends BaseRequest {

	private CaddyMessage message;
	
	public SendCaddyMessageRequest(CaddyMessage message){
		this.message = message;
	}
	
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// With a blank stored auth, the object stays empty and message is not read, so a null
		// message causes no error in that case.
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("content", message.getContent());
			obj.put("accountId", message.getAccountId());
			obj.put("talkId", message.getTalkId());
			// Prints the built object, prefixed with 11, to standard output.
			System.out.println("11"+obj);
		}
		return obj;
	}
	
	public CaddyMessage getMessage(){
		return this.message;
	}
}
