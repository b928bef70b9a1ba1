/*
 * Sends the bank-card details of a withdrawal, including its bank id, together with the stored
 * login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class WithdrawBankRequest extends BaseRequest {
	
	private Withdrawals withdrawal;
	private int status;

	public WithdrawBankRequest(Withdrawals withdrawal) {
		super();
		this.withdrawal = withdrawal;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Everything is added only with a non-blank auth; otherwise withdrawal is not read and an
		// empty object is returned. Unlike BankCardInfoRequest this also sends bankId from get_id.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("bankId", withdrawal.get_id());
			params.put("name", withdrawal.getName());
			params.put("mobile", withdrawal.getPhone());
			params.put("card_number", withdrawal.getCard_number());
			params.put("bank", withdrawal.getBank());
		}
		return params;
	}

	public int getStatus() {
		return status;
	}
}
