/*
 * Asks for the member's invoice records, sending only the stored login auth; the records are read
 * through getResult.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.InvoiceInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 开发票记录
 */
public class InvoiceRecordRequest extends BaseRequest {

	/**
	 * Starts null and is not assigned in this class.
	 */
	private ArrayList<InvoiceInfo> result;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		return params;
	}

	/**
	 * Null when the reply carried no records.
	 */
	public ArrayList<InvoiceInfo> getResult() {
		return result;
	}
}
