/*
 * Maps one hole-in-one insurance record of t_holeinoneapplicant, which fromJSON fills from a
 * server JSON object. The loc text, a JSON array of two numbers, feeds getLatitude and
 * getLongitude, which both return -1 when there is no usable location. getBMapGeoPoint and
 * getCourtDistance build on those two, and getCourtDistance also reads the user's last saved
 * position from default preferences.
 */
package com.fenrenix.golf.entity;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName:HoleInOneApplicant <br/>
 * 我的一杆进洞投保历史 <br/>
 */
@TableName("t_holeinoneapplicant")
public class HoleInOneApplicant extends ContentEntity {

	@Column
	public String billId;

	@Column
	public int status;

	@Column
	public int type;

	@Column
	public String siteId;

	@Column
	public String shortName;

	@Column
	public String siteName;

	@Column
	public String auth;

	@Column
	public String site_time;

	@Column
	public String mobile;

	@Column
	public int ctime;

	@Column
	public int policy_holder_num;

	@Column
	public String siteImage;

	@Column
	public String addr;

	@Column
	public String city;

	@Column
	public String insurance_str;

	@Column
	public String loc;

	@Column
	public String name;

	@Column
	public String money;

	@Column
	public int priceType;

	/**
	 * Missing keys give an empty string or 0. priceType is read from the insuredSize key, not from
	 * a priceType key.
	 */
	public static HoleInOneApplicant fromJSON(JSONObject json) throws JSONException {
		HoleInOneApplicant holeInOneApplicant = new HoleInOneApplicant();
		holeInOneApplicant.billId = json.optString("billId");
		holeInOneApplicant.status = json.optInt("status");
		holeInOneApplicant.type = json.optInt("type");
		holeInOneApplicant.siteId = json.optString("siteId");
		holeInOneApplicant.site_time = json.optString("site_time");
		holeInOneApplicant.siteName = json.optString("siteName");
		holeInOneApplicant.auth = json.optString("auth");
		holeInOneApplicant.mobile = json.optString("mobile");
		holeInOneApplicant.ctime = json.optInt("ctime");
		holeInOneApplicant.policy_holder_num = json.optInt("policy_holder_num");
		holeInOneApplicant.shortName = json.optString("shortName");
		holeInOneApplicant.siteImage = json.optString("siteImage");
		holeInOneApplicant.addr = json.optString("addr");
		holeInOneApplicant.city = json.optString("city");
		holeInOneApplicant.loc = json.optString("loc");
		holeInOneApplicant.name = json.optString("name");
		holeInOneApplicant.insurance_str = json.optString("insurance_str");
		holeInOneApplicant.money = json.optString("money");
		holeInOneApplicant.priceType = json.optInt("insuredSize");
		return holeInOneApplicant;
	}

	/**
	 * Reads index 0 of loc, e.g. "[31.2,121.5]" gives 31.2. Blank loc, an array with a length
	 * other than 2, or text that does not parse all give -1, which callers treat as the
	 * no-location marker.
	 */
	public double getLatitude() {// 获取当前球场纬度

		if (StringUtils.isBlank(loc)) {
			return -1;
		}
		try {
			JSONArray jsonArray = new JSONArray(loc);
			if (jsonArray.length() != 2) {// 数组长度不为2时视为没有位置信息
				return -1;
			}
			return jsonArray.getDouble(0);
		}
		catch (JSONException e) {
			Log.d(OrderInfo.class.getSimpleName(), "getLatitude Exception!", e);

		}
		return -1;

	}

	/**
	 * Runs the same checks as getLatitude but returns index 1, e.g. "[31.2,121.5]" gives 121.5.
	 */
	public double getLongitude() {// 获取当前球场经度

		if (StringUtils.isBlank(loc)) {
			return -1;
		}
		try {
			JSONArray jsonArray = new JSONArray(loc);
			if (jsonArray.length() != 2) {// 数组长度不为2时视为没有位置信息
				return -1;
			}
			return jsonArray.getDouble(1);
		}
		catch (JSONException e) {
			Log.d(OrderInfo.class.getSimpleName(), "getLatitude Exception!", e);

		}
		return -1;

	}

	/**
	 * Returns null when either coordinate equals the -1 marker; otherwise builds a Baidu map
	 * LatLng with latitude first.
	 */
	public LatLng getBMapGeoPoint() {// 获取当前球场地理位置

		double dLatitude = getLatitude();
		double dLongitude = getLongitude();

		if (dLatitude == -1 || dLongitude == -1) {
			return null;
		}

		return new LatLng(dLatitude, dLongitude);
	}

	/**
	 * Returns "--" when the saved user position or the course position is missing. The user
	 * position comes from the Location_Latitude and Location_Longitude prefs as strings, and
	 * parseDoubleOr turns an absent or unparsable value into -1. Otherwise the gps2m result is
	 * divided by 1000 and passed to NumberUtils.roundToInt, e.g. 12345.6 becomes 12.3456 before
	 * rounding.
	 */
	public String getCourtDistance() {// 获取球场距当前的距离

		String strLatitute = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
		String strLongitude = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);

		Double doubleStandardValue = -1D;

		Double currentLatitutde = NumberUtils.parseDoubleOr(strLatitute, doubleStandardValue);
		Double currentLongitude = NumberUtils.parseDoubleOr(strLongitude, doubleStandardValue);
		// 此时没有获取到用户地理位置
		if (currentLatitutde.doubleValue() == doubleStandardValue.doubleValue()
				|| currentLongitude.doubleValue() == doubleStandardValue.doubleValue()) {
			return "--";
		}

		Double courtLatitute = getLatitude();
		Double courtLongitude = getLongitude();
		// 此时没有获取到球场地理位置
		if (courtLatitute.doubleValue() == doubleStandardValue.doubleValue()
				|| courtLongitude.doubleValue() == doubleStandardValue.doubleValue()) {
			return "--";
		}

		return String.valueOf(NumberUtils.roundToInt(gps2m(currentLatitutde, currentLongitude, courtLatitute, courtLongitude) / 1000));
	}

	/**
	 * Treats playTime as seconds and multiplies it by 1000 for Date, then formats it as 24-hour
	 * HH:mm in the device's default time zone with no AM or PM marker, e.g. 3600 gives 01:00 when
	 * that zone is UTC. A null playTime throws NullPointerException when it is unboxed.
	 */
	public String getPlayTimeForHHmmAmPm(Long playTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(new Date(playTime * 1000L));
	}

}
