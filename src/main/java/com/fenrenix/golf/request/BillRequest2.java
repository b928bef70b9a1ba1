/*
 * Sends only the bill id and exposes a public result string field.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class BillRequest2 extends BaseRequest {
	
	private String billId;

	public String result;
	
	public BillRequest2(String billId) {
		super();
		this.billId = billId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
			params.put("billId", billId);
			// Logs the whole parameter object at error level under the tag billId.
			Log.e("billId",""+params);
		
		return params;
		
	}
}
