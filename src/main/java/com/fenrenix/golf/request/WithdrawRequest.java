/*
 * Requests a withdrawal of an amount against a bank id, both taken from the withdrawal object
 * given at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class WithdrawRequest extends BaseRequest {
	
	private Withdrawals withdrawal;
	private String result;

	public WithdrawRequest(Withdrawals withdrawal) {
		super();
		this.withdrawal = withdrawal;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// bankId and withdraw_money depend on a non-blank stored auth; with none, the object is
		// empty and withdrawal is not dereferenced, so a null one only fails when logged in.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("bankId", withdrawal.get_id());
			params.put("withdraw_money", withdrawal.getMoney());
		}
		
		return params;
	}

	public String getResult() {
		
		return result;
	}
}
