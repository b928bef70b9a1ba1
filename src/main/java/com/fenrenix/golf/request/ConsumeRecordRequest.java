package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.data.ConsumeRecordStore;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户消费记录. The records of the reply ("list", each with _id, date, type, sum, siteName, memo)
 * are kept in the local store with the account figures balance, total and currBalance.
 */
public class ConsumeRecordRequest extends BaseRequest {

	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");

	private JsonArray list;
	private int balance;
	private int total;
	private int currBalance;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		return params;
	}

	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && list != null) {
			ConsumeRecordStore.clear(auth);
			for (JsonElement element : list) {
				try {
					ConsumeRecordInfo record = ConsumeRecordInfo.fromJson(new JSONObject(element.toString()));
					record.balance = balance;
					record.total = total;
					record.currBalance = currBalance;
					ConsumeRecordStore.insert(record);
				} catch (JSONException e) {
					code = 9003;
					return;
				}
			}
		}
	}
}
