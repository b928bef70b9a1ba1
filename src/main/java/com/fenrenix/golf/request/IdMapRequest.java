/*
 * Sends a single id parameter and exposes a map of string results, declared through the Map
 * interface and starting as an empty HashMap.
 */
package com.fenrenix.golf.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IdMapRequest extends BaseRequest {
	
	private String id;
	private Map<String, String>map = new HashMap<String, String>();

	public IdMapRequest(String id) {
		super();
		this.id = id;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		params.put("id", id);
		
		return params;
	}

	public Map<String, String> getMap() {
		return map;
	}
}
