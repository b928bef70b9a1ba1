/*
 * Builds the request for seckill goods from the stored login auth and the last stored location,
 * both optional; the goods and seckill lists are read through their getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SeckillGoodsRequest extends BaseRequest {

	public SeckillGoodsRequest() {
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// Auth is optional, and the request is still built without it.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// 当前位置
		String latitudeText = GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		String longitudeText = GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
		// The -1 fallback handed to parseDoubleOr fails the > 0 check below, so it never reaches
		// loc.
		Double latitude =  NumberUtils.parseDoubleOr(latitudeText, -1);
        Double longitude =  NumberUtils.parseDoubleOr(longitudeText, -1);
        // Only positive latitude and longitude are sent; zero or negative values leave loc out.
        // Example: 31.2 and 121.5 give loc "31.2,121.5".
        if(latitude > 0 && longitude > 0){
        	 params.put("loc", latitude + "," + longitude);
        }
		return params;
	}

	/**
	 * Both start null.
	 */
	private ArrayList<Goods> goods;
	private ArrayList<Seckill> seckills;
	
	public ArrayList<Goods> getGoods() {
		return goods;
	}

	public ArrayList<Seckill> getSeckills() {
		return seckills;
	}
}
