/*
 * Runs the same query as SubscribeCoachRequest, narrowed to one day. auth, cuserId and strdate are
 * posted, and the same three reply members fill the fields of the same name.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachCalendar;
import com.fenrenix.golf.entity.StudentAlreadySubscribe;
import com.fenrenix.golf.entity.StudentSubscribeCoach;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubscribeDateRequest extends BaseRequest {

	private StudentSubscribeCoach subscribeCoach = new StudentSubscribeCoach();
	private List<CoachCalendar> coachCalendars = new ArrayList<CoachCalendar>();
	private List<StudentAlreadySubscribe> studentSubscribes = new ArrayList<StudentAlreadySubscribe>();
	private String cuserId;
	/**
	 * An int sent under strdate, whereas CoachAppointRequest sends its strdate as a long.
	 */
	private int strDate;

	/**
	 * 查询私教某天已被预约的时间段
	 * 
	 * @param cuserId
	 * @param strDate
	 */
	public SubscribeDateRequest(String cuserId, int strDate) {
		this.cuserId = cuserId;
		this.strDate = strDate;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		JSONObject params = new JSONObject();

		// Both cuserId and the date are sent only with a non-blank auth.
		if (!StringUtils.isBlank(auth)) {

			params.put("auth", auth);
			params.put("cuserId", cuserId);
			params.put("strdate", strDate);

		}

		return params;
	}

	public StudentSubscribeCoach getSubscribeCoach() {
		return subscribeCoach;
	}

}
