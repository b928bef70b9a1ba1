/*
 * Builds the JSON body for an account balances call from a caller-supplied auth token and a
 * numeric new_version flag of 1; getBalances exposes the balance list this request holds.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.AccountBalance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountBalancesRequest extends BaseRequest {

	private String auth;
	private List<AccountBalance> balances = new ArrayList<AccountBalance>();

	public AccountBalancesRequest(String auth) {
		this.auth = auth;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", auth);
		jsonObject.put("new_version", 1);
		return jsonObject;
	}

	/**
	 * Returns null rather than an empty list when no balances are held, so callers must check for
	 * null.
	 */
	public List<AccountBalance> getBalances() {
		if (balances.size() > 0)
			return balances;
		else
			return null;
	}
}
