/*
 * Fetches a page of orders given by start offset and count, with new_version sent as the string
 * "3". After a successful send, the returned orders are stored locally through OrderInfoDao. The
 * auth is read once in the constructor and is also used to look up the member each stored order is
 * tied to.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.member.OrderInfoDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRangeRequest extends BaseRequest {

	private String authToken;
	private int start;
	private int num;
	/**
	 * Held as a Gson array, while rows are built with org.json, so each element is re-serialised
	 * and parsed again.
	 */
	private JsonArray orders;
	
	public PageRangeRequest(int start, int num) {
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// With an empty stored auth, start stays 0, so a successful send clears the stored orders.
		if(authToken == null ||authToken.length() ==0 ) return;
		this.start = start;
		this.num = num;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		obj.put("auth", authToken);
		obj.put("start", start);
		obj.put("num", num);
		obj.put("new_version", "3");			
		return obj;
	}

	/**
	 * The reply's orders are kept in order_info, where the order lists read them; the first page
	 * replaces the stored ones, a later page adds to them.
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		// Nothing is stored when the send failed or orders is null.
		if (isSuccess() && orders != null) {
			if (start == 0) {
				OrderInfoDao.clearTable();
			}
			for (JsonElement element : orders) {
				try {
					// findByAuth is called once per element, always with the same token.
					OrderInfoDao.insert(OrderInfo.fromJSON(new JSONObject(element.toString()),
							MemberInfoDao.findByAuth(authToken)));
				} catch (JSONException e) {
					// A JSONException stops the loop and sets code to 9003; orders inserted before
					// the bad element stay in the table.
					code = 9003;
					return;
				}
			}
		}
	}
}
