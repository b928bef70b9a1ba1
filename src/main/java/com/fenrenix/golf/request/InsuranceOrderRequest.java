/*
 * Builds the parameters for an insurance order in one of two shapes: one carries a price, the
 * other a policy holder and insurance amount. Both constructors read the stored auth once. When it
 * is empty, they return before storing any order data, leaving nulls and zeros.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class InsuranceOrderRequest extends BaseRequest{
	
	private String siteId;
	private int num;
	private long date;
	private String name;
	private String mobile;
	private String remark;
	/**
	 * status, orderTime, orderId and errorMessage are public; orderId can also be read through
	 * getOrderId.
	 */
	public int status;
	public long orderTime;
	public String orderId;
	public String errorMessage;
	private final String orderIdKey= "orderId";
	private float price=0.0f;
	private String authToken;
	private String policyHolder;
	private String insuranceAmount;
	
	/**
	 * Leaves policyHolder and insuranceAmount null, so org.json omits those keys.
	 */
	public InsuranceOrderRequest(String siteId,int num,long date,String name,String mobile,float price){
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if(authToken == null ||authToken.length() ==0 ) return;
		this.siteId = siteId;
		this.num = num;
		this.date = date;
		this.name = name;
		this.mobile = mobile;
		this.price = price;
	}

	/**
	 * Leaves price at 0.0, so the aPrice key is not sent.
	 */
	public InsuranceOrderRequest(String siteId,int num,long date,String name,String mobile,String policyHolder,String insuranceAmount){
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if(authToken == null ||authToken.length() ==0 ) return;
		this.siteId = siteId;
		this.num = num;
		this.date = date;
		this.name = name;
		this.mobile = mobile;
		this.policyHolder = policyHolder;
		this.insuranceAmount = insuranceAmount;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		
		obj.put("auth", authToken);

		obj.put("siteId", siteId);
		obj.put("num", num);
		// date is sent as the long given, without conversion.
		obj.put("date", date);
		obj.put("name", name);
		obj.put("mobile", mobile);
		obj.put("policy_holder", policyHolder);
		obj.put("insurance_amount", insuranceAmount);
		// new_version goes in as the integer 1, unlike the string "3" sent by PageRangeRequest.
		int new_version = 1;
		obj.put("new_version", new_version);

		// A price of exactly 0 means no aPrice key; any other float, such as 120.5, is sent.
		if(price!=0){
			obj.put("aPrice", price);	
		}
		
		return obj;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getRemark() {
	    return remark;
    }
	
}
