/*
 * Sends a credit card to be bound to the logged-in member: the stored auth plus eight fields
 * copied from the CreditInfo given at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CreditInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 关联信用卡
 */
public class CreditCardBindRequest extends BaseRequest {

	private CreditInfo creditInfo;

	public String result;

	public CreditCardBindRequest(CreditInfo creditInfo) {
		this.creditInfo = creditInfo;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// Each value is read through creditInfo only when parameters are built, so edits made to
		// it after construction are still sent; creditInfo must be non-null here.
		params.put("creditNum", creditInfo.getCreditNum());
		params.put("bankName", creditInfo.getBankName());
		params.put("creditName", creditInfo.getCreditName());
		params.put("creditIdentityNum", creditInfo.getCreditIdentityNum());
		params.put("creditIndate", creditInfo.getCreditIndate());
		params.put("creditCVV2", creditInfo.getCreditCVV2());
		params.put("creditPhone", creditInfo.getCreditPhone());
		params.put("verification", creditInfo.getVerification());
		return params;
	}
}
