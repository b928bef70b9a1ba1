/*
 * Sends the select screen's time range, place and coach filters with the login auth; coachData and
 * hasMore are read back through getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * Coach query of the student's select screen: time range, place and filters.
 */
public class CoachListRequest extends BaseRequest {

	private String startTime;
	private String endTime;
	private String city;
	private String place;
	private String sex;
	private String ageType;
	private String coachAgeType;
	private String coachLevel;
	private String remark;

	private String coachData;
	private boolean hasMore;

	/**
	 * Takes the nine filters in the same order as their keys are put in buildParams, and keeps
	 * every value as given, with no checks.
	 */
	public CoachListRequest(String startTime, String endTime, String city,
			String place, String sex, String ageType, String coachAgeType,
			String coachLevel, String remark) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.city = city;
		this.place = place;
		this.sex = sex;
		this.ageType = ageType;
		this.coachAgeType = coachAgeType;
		this.coachLevel = coachLevel;
		this.remark = remark;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// Each filter goes under its own key, and JSONObject.put removes a key whose value is
		// null, so an unset filter is left out rather than sent as null.
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("city", city);
		params.put("place", place);
		params.put("sex", sex);
		params.put("ageType", ageType);
		params.put("coachAgeType", coachAgeType);
		params.put("coachLevel", coachLevel);
		params.put("remark", remark);
		return params;
	}

	public String getCoachData() {
		return coachData;
	}

	public boolean hasMore() {
		return hasMore;
	}

}
