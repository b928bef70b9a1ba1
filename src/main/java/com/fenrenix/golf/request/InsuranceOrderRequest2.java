/*
 * Builds an insurance order from the auth, product, start time, insured person, premium, coverage
 * and voucher choices given at construction, all passed through without checks. An extras map is
 * read back through getExtras.
 */
package com.fenrenix.golf.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InsuranceOrderRequest2 extends BaseRequest{
	//保险id
	private String siteId;
	//保险名字
	private String siteName;
	//保险开始时间
	private String siteTime;
	/**
	 * Order type, sent as an int; the value 5 also decides whether new_version is added in
	 * buildParams.
	 */
	private int type;
	//保费
	private int money;
	//被保人id
	private String insuredId;
	//保险额度
	private String insuranceAmount;
	//是否使用抵用券
	private String isVouchers;
	//使用的抵用券编号
	private String voucherId;
	//auth，用户登录凭证
	private String auth;
	
	private HashMap<String, String> extras = new HashMap<String, String>();

	public InsuranceOrderRequest2(String auth, String siteId, String siteTime,
			String siteName, String insuredId, int type, int money,
			String insuranceAmount, String isVouchers, String voucherId) {
		super();
		this.auth = auth;
		this.siteId = siteId;
		this.siteTime = siteTime;
		this.siteName = siteName;
		this.insuredId = insuredId;
		this.type = type;
		this.money = money;
		this.insuranceAmount = insuranceAmount;
		this.isVouchers = isVouchers;
		this.voucherId = voucherId;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("siteId", siteId);
		params.put("site_time", siteTime);
		params.put("siteName", siteName);
		params.put("insuredId", insuredId);
		params.put("type", type);
		params.put("money", money);
		// Any type except 5 adds new_version as 1; with type 5 the key is left out, e.g. type 3
		// sends new_version and type 5 does not.
		if(type!=5){
			params.put("new_version", 1);
		}
		params.put("insurance_amount", insuranceAmount);
		params.put("is_vouchers", isVouchers);
		params.put("voucherId", voucherId);
		
		return params;
	}


	/**
	 * Returns null instead of an empty map, so callers see null until at least one entry exists.
	 */
	public Map<String, String> getExtras() {
		
		if (extras.size() != 0) {
			
			return extras;
		}
		return null;
	}

}
