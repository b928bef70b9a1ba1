/*
 * Builds a body carrying only the bill id, with no auth, and logs that body at error level.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class BillRequest extends BaseRequest{
	private String billId;
	public String billInfo;
	public BillRequest(String billId){
		this.billId = billId;
	}
	@Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billId", billId);
        Log.e("billId", "" + jsonObject);	
        return jsonObject;
    }
}
