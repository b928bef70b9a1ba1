/*
 * Sends the auth and bill id supplied at construction, with no check on either, and exposes a
 * result string through getResult.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class BillDetailRequest2 extends BaseRequest {
	
	private String auth;
	private String billId;

	private String result;
	
	public BillDetailRequest2(String auth,String billId) {
		super();
		this.auth = auth;
		this.billId = billId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();

			params.put("auth", auth);
			params.put("billId", billId);
		
		return params;
		
	}
	
		public String getResult() {
		
		return result;
	}
}
