/*
 * Requests the withdrawals list, sending only the stored login auth when it is non-blank. It
 * exposes a list created up front, which getWithdrawalsList returns directly.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WithdrawalsListRequest  extends BaseRequest{
	
	private List<Withdrawals> withdrawalsList = new ArrayList<Withdrawals>();

	@Override
	protected JSONObject buildParams() throws Exception {
		
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		return jsonObject;
	}
	
	/**
	 * Returns the held instance itself, so callers share it and see any changes made to it.
	 */
	public List<Withdrawals> getWithdrawalsList(){
		return withdrawalsList;
	}
}
