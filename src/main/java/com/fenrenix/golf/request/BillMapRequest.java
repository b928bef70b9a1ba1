/*
 * Builds parameters for a bill lookup: the stored login auth is added only when non-blank, while
 * billId is put regardless, so a logged-out caller still sends the bill id.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BillMapRequest extends BaseRequest {
	
	private String billId;
	private HashMap<String, String>map = new HashMap<String, String>();

	public BillMapRequest(String billId) {
		super();
		this.billId = billId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			
			
		}
		params.put("billId", billId);
		
		return params;
	}

	/**
	 * Returns the same HashMap instance on every call; it starts empty.
	 */
	public HashMap<String, String> getMap() {
		
		return map;
	}
}
