/*
 * Builds the body for a bill detail call from the stored login auth, when present, and the bill
 * id; getBillDetails hands out the detail map.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BillDetailRequest extends BaseRequest {

	private HashMap<String, String> billDetails = new HashMap<>();
	private String billId;

	public BillDetailRequest(String billId) {
		this.billId = billId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			// The log line carries a fixed masked string, not the token itself.
			Log.i("info", "auth=====***");
			jsonObject.put("auth", auth);
		}
		jsonObject.put("billId", billId);
		return jsonObject;
	}

	public HashMap<String, String> getBillDetails() {

		// Returns the map held by this request, so changes made by callers show up here too.
		return billDetails;
	}

}
