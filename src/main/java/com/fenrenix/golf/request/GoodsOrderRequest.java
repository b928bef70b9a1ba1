/*
 * Places a goods order with goods id, quantity, size, price and colour, all as strings, plus the
 * login auth read from preferences at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class GoodsOrderRequest extends BaseRequest {
	
	public String auth;
	public String goodsId;
	public String num;
	public String aPrice;
	public String size;
	private String xcolour;
	private String result;
	private final String orderKey;

	/**
	 * Without stored auth the constructor returns early and leaves every goods field null.
	 * buildParams then sends an empty auth and null goods values, which org.json drops.
	 */
	public GoodsOrderRequest(String xgoodsId, String xnum, String xsize, String aprice, String xsicolour, String addr, int addressType) {

		// orderKey is final, so it must be assigned here, before the early return; otherwise that
		// path would leave it unassigned and the class would not compile.
		orderKey = "orderId";
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");

		if (auth == null || auth.length() == 0) {
			return;
		}

		this.goodsId = xgoodsId;
		this.num = xnum;
		this.size = xsize;
		this.aPrice = aprice;
		this.xcolour = xsicolour;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("auth", auth);
		jsonObject.put("goodsId", goodsId);
		jsonObject.put("num", num);
		jsonObject.put("size", size);
		jsonObject.put("aPrice", aPrice);
		jsonObject.put("xcolour", xcolour);

		return jsonObject;
	}

	public String getResult() {
		return result;
	}
}
