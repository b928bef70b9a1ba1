/*
 * Requests the detail of one seckill item by id, adding the stored login auth when it is
 * non-blank. The result sits in a public goodsDetail field that getGoodsDetail also returns.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class SeckillDetailRequest  extends BaseRequest{
	
	public String seckillId;
	public GoodsDetail goodsDetail;
	
	public SeckillDetailRequest(String seckillId) {
		this.seckillId = seckillId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// The id is put before the auth check, so it is sent even without a login.
		jsonObject.put("seckillId", seckillId);
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		return jsonObject;
	}
	
	public GoodsDetail getGoodsDetail() {
		return goodsDetail;
	}
}
