/*
 * Holds a mutable string map that getParams returns directly. buildParams returns null, so no JSON
 * parameter object is produced.
 */
package com.fenrenix.golf.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ParamsRequest  extends BaseRequest {
	private Map<String,String> params = new HashMap<String,String>();

	@Override
	protected JSONObject buildParams() throws Exception {
		return null;
	}
	
	public Map<String,String> getParams() {
		return params;
	}
	
}
