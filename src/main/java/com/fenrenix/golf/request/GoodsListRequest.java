/*
 * Builds the parameters for a range of goods. The start offset and count are fixed at
 * construction, together with the stored auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Goods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsListRequest extends BaseRequest {

	private String authToken;

	private ArrayList<Goods> goods = new ArrayList<Goods>();
	
	private int start;
	
	private int num;
	
	public GoodsListRequest(int start,int num){
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// auth is read once here, with an empty default. If it is empty, the constructor returns
		// before storing start and num, so both stay 0.
		if(authToken == null ||authToken.length() ==0 ) return;
		this.start = start;
		this.num = num;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		// Sends the auth captured at construction, even an empty one, so a login after
		// construction is not picked up.
		obj.put("auth", authToken);
		obj.put("start", start);
		obj.put("num", num);
		return obj;
	}

	public List<Goods> getGoods(){
		return this.goods;
	}
}
