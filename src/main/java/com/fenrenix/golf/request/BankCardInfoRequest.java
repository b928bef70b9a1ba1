/*
 * Builds the bank-card details of a withdrawal (name, mobile, card number, bank) into request
 * parameters, but only when a login auth is stored; message and status are read back through
 * getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class BankCardInfoRequest extends BaseRequest {
	
	private Withdrawals withdrawal;
	private String message;
	private int status;

	public BankCardInfoRequest(Withdrawals withdrawal) {
		super();
		this.withdrawal = withdrawal;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// With a blank or missing auth the method returns an empty object without reading
		// withdrawal, so a null withdrawal only throws when a user is logged in.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("name", this.withdrawal.getName());
			params.put("mobile", this.withdrawal.getPhone());
			params.put("card_number", this.withdrawal.getCard_number());
			params.put("bank", this.withdrawal.getBank());
		}
		
		return params;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
