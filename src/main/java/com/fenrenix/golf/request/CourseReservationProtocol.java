/*
 * Builds the parameters for closing one course reservation: the stored login auth plus the
 * reservation id taken from the CourseDetaile given at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CourseDetaile;

import org.json.JSONObject;

/**
 * 结课: marks the reservation of one course as done.
 */
public class CourseReservationProtocol extends BaseRequest {

	private CourseDetaile courseDetail;

	public CourseReservationProtocol(CourseDetaile courseDetail) {
		this.courseDetail = courseDetail;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only a missing (null) auth is left out; an empty stored string is still sent as "auth".
		if (auth != null) {
			obj.put("auth", auth);
		}
		// courseDetail must be non-null by the time parameters are built.
		obj.put("reservationId", courseDetail.getReservationId());
		return obj;
	}

}
