/*
 * Asks which time slots of a coach are already booked. auth and cuserId are posted, and the reply
 * members subscribeCoach, coachCalendars and studentSubscribes fill the fields of the same name.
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

public class SubscribeCoachRequest extends BaseRequest {

	/**
	 * Pre-built, so getSubscribeCoach returns an object, not null, when the reply lacks
	 * subscribeCoach.
	 */
	private StudentSubscribeCoach subscribeCoach = new StudentSubscribeCoach();
	private List<CoachCalendar> coachCalendars = new ArrayList<CoachCalendar>();
	private List<StudentAlreadySubscribe> studentSubscribes = new ArrayList<StudentAlreadySubscribe>();
	private String cuserId;

	/**
	 * 查询私教已被预约的时间段
	 * 
	 * @param cuserId
	 */
	public SubscribeCoachRequest(String cuserId) {
		this.cuserId = cuserId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		JSONObject params = new JSONObject();

		// cuserId is sent only with a non-blank auth; otherwise the body is empty.
		if (!StringUtils.isBlank(auth)) {

			params.put("auth", auth);
			params.put("cuserId", cuserId);

		}

		return params;
	}

	public StudentSubscribeCoach getSubscribeCoach() {
		return subscribeCoach;
	}

}
