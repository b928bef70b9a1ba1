/*
 * Holds a points-store item's detail. fromJson fills every field from a JSON object, but only
 * name, goods_id, aPrice, imgs, size and data are marked as columns. getDataList turns the data
 * text into a list of one-entry maps, and getTopImageArr turns the comma-separated imgs text into
 * full image URLs.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: GoodsDetail <br/>
 * Function: 积分商品详情信息 <br/>
 *
 */
@TableName("t_goods_detail")
public class GoodsDetail extends ContentEntity {

	@Column
	public String name;
	@Column
	public String goods_id;
	@Column
	public String aPrice;
	@Column
	public String imgs;
	@Column
	public String size;
	@Column
	public String data;
	public String city;
	public String kuaidi;
	public String xcolour;
	public String xsize;
	public String purchase_notes;
	public int buy_num;
	public int sales;
	public int is_add_limit;

	/**
	 * Uses optString and optInt, so a missing key gives an empty string or 0 instead of an
	 * exception.
	 */
	public static GoodsDetail fromJson(JSONObject json) throws JSONException {

		GoodsDetail goodsDetail = new GoodsDetail();

		goodsDetail.name = json.optString("name");
		goodsDetail.goods_id = json.optString("goods_id");
		goodsDetail.aPrice = json.optString("aPrice");
		goodsDetail.imgs = json.optString("imgs");
		goodsDetail.size = json.optString("size");
		goodsDetail.data = json.optString("data");
		goodsDetail.city = json.optString("city");
		goodsDetail.kuaidi = json.optString("kuaidi");
		goodsDetail.xcolour = json.optString("xcolour");
		goodsDetail.xsize = json.optString("xsize");
		goodsDetail.purchase_notes = json.optString("purchase_notes");
		goodsDetail.buy_num = json.optInt("buy_num");
		goodsDetail.sales = json.optInt("sales");
		goodsDetail.is_add_limit = json.optInt("is_add_limit");

		return goodsDetail;
	}

	/**
	 * Returns null for blank data. It strips braces and double quotes and writes the result back
	 * into data, so later calls see the stripped text. Example: {"a":"1","b":"2"} becomes a:1,b:2,
	 * which gives two maps, "a :" to 1 and "b :" to 2.
	 */
	public List<Map<String, String>> getDataList() {

		if (StringUtils.isBlank(data))
			return null;

		data = data.replace("{", "");
		data = data.replace("}", "");
		data = data.replaceAll("\"", "");

		List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
		// 参数格式为："key":"value", 这样的对象集合
		String[] datas = data.split(",");

		for (int i = 0; i < datas.length; i++) {
			// An entry without a value gets an empty one; text after a second colon is dropped, e.g.
			// "time:10:30" keeps only "10".
			String[] keyValue = datas[i].split(":");
			Map<String, String> dataMap = new HashMap<String, String>();
			// The key gets a trailing " :", e.g. "a" becomes "a :"; each entry gets its own
			// single-key map, so the order of the list follows the order in data.
			dataMap.put(new StringBuffer(keyValue[0]).append(" :").toString(), keyValue.length > 1 ? keyValue[1] : "");
			dataList.add(dataMap);
		}
		return dataList;
	}

	/**
	 * getTopImageArr:(获取多张产品图片集合). <br/>
	 */
	public String[] getTopImageArr() {

		if (StringUtils.isBlank(imgs))
			return null;

		String[] imgArr = imgs.split(",");

		for (int i = 0; i < imgArr.length; i++) {
			// Each path is prefixed with GolfHousekeeper.protocolHost, e.g. "a.jpg,b.jpg" gives
			// protocolHost plus "a.jpg" and protocolHost plus "b.jpg"; entries are not trimmed, so
			// a space after a comma stays in the URL.
			imgArr[i] = GolfHousekeeper.protocolHost + imgArr[i];
		}

		return imgArr;
	}

}
