/*
 * Builds a request whose only parameter is the auth string passed to the constructor, and exposes
 * a list of vouchers to callers.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.AccountVoucher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountVoucherRequest extends BaseRequest {
	
	private String auth;
	private List<AccountVoucher> vouchers = new ArrayList<AccountVoucher>();
	
	public AccountVoucherRequest(String auth) {
		this.auth = auth;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		return jsonObject;
	}
	
	/**
	 * Returns null rather than an empty list when no vouchers are held, so callers must check for
	 * null instead of testing for emptiness.
	 */
	public List<AccountVoucher> getVouchers(){
		if(vouchers.size() > 0) return vouchers; 
		return null;
	}
}
