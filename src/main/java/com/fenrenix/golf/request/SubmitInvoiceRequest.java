/*
 * Sends an invoice application: the stored login auth plus seven fields copied from the
 * InvoiceInfo given at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.InvoiceInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 提交开发票申请
 */
public class SubmitInvoiceRequest extends BaseRequest {

	private InvoiceInfo invoiceInfo;

	public SubmitInvoiceRequest(InvoiceInfo invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// invoiceInfo must be non-null here; its getters are read now, so changes made after
		// construction are sent, and a null getter result drops that key.
		params.put("money", invoiceInfo.getMoney());
		params.put("title", invoiceInfo.getTitle());
		params.put("content", invoiceInfo.getContent());
		params.put("address", invoiceInfo.getAddress());
		params.put("post", invoiceInfo.getPost());
		params.put("name", invoiceInfo.getName());
		params.put("phone", invoiceInfo.getPhone());
		return params;
	}
}
