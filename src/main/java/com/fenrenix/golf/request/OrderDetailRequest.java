/*
 * Builds the parameters for one order's details. orderId always goes in, and auth goes in only
 * when it is not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderDetailRequest extends BaseRequest {

	private String orderId;
	/**
	 * Starts empty; getDetail returns this same map rather than a copy.
	 */
	private HashMap<String,String> detail = new HashMap<String,String>();
	
	public OrderDetailRequest(String orderId){
		this.orderId = orderId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
		}
		obj.put("orderId", orderId);
		return obj;
	}

	public HashMap<String,String> getDetail(){
		return detail;
	}

}
