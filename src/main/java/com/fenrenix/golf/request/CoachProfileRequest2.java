/*
 * Uploads a coach's profile from a Coach object. Besides auth, the body carries seniority, level,
 * site, bests, charges, info, city, location, address and teaching hours, all read from the object
 * when execute runs.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 私教模块--修改个人信息
 * 
 * @param auth
 *            :授权码
 * @param seniority
 *            :教龄
 * @param level
 *            :级别
 * @param bests
 *            :历史记录
 * @param charges
 *            :收费
 * @param info
 *            :私教简介 {"seniority":""(教龄), "coach_Level":""(级别), "bests":""(历史记录),
 *            "charges":(收费), "info":""(私教简介) 
 */
public class CoachProfileRequest2 extends BaseRequest {

	/**
	 * buildParams dereferences this, so a null coach ends as code 9001.
	 */
	private Coach coach;

	/**
	 * 构造公有函数
	 * 
	 * @param coach
	 */
	public CoachProfileRequest2(Coach coach) {
		super();
		this.coach = coach;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();

		// 授权码
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		if (!StringUtils.isBlank(auth)) {

			params.put("auth", auth);

		}

		params.put("seniority", coach.getSeniority());

		// Turns the displayed level text into a number: "高级教练" gives "3", "中级教练" gives "2", and
		// anything else, null included, gives "1".
		params.put("coach_Level", ("高级教练".equals(coach.getCoach_Level()) ? "3"
				: ("中级教练".equals(coach.getCoach_Level()) ? "2" : "1")));

		params.put("coachsite", coach.getCoachsite());

		params.put("bests", coach.getBests());

		params.put("charges", coach.getCharges());

		params.put("info", coach.getInfo());

		params.put("city", coach.getCity());

		// The loc key carries the value of getLan.
		params.put("loc", coach.getLan());

		params.put("address", coach.getAddress());

		params.put("teaching_start_time", coach.getTeaching_start_time());

		params.put("teaching_end_time", coach.getTeaching_end_time());

		return params;
	}

}
