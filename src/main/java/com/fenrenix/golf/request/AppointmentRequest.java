/*
 * Books a private-coaching calendar slot. buildParams posts the stored login auth with the
 * calendar id, date and time. After execute, the reply's appointmentId and appointmentNo members
 * land in the fields of the same name through BaseRequest.send.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 私教模块--预约
 * 
 * @param auth
 * 			   :授权码
 * @param cdId
 * 			   :日历编号
 * @param appointmentDate
 * 			   :预约日期
 * @param appointmentTime
 * 			   :预约时间
 * 
 */
public class AppointmentRequest extends BaseRequest {

	private int appointmentDate;
	private String appointmentTime;
	private String cdId;
	/**
	 * Only BaseRequest.send sets this, by copying the reply member of the same name, so renaming
	 * the field stops it being filled.
	 */
	private int appointmentId;
	private String appointmentNo;

	/**
	 * 构造函数
	 * 
	 * @param cdId
	 * @param appointmentDate
	 * @param appointmentTime
	 */
	public AppointmentRequest(int appointmentDate, String appointmentTime,
			String cdId) {
		super();
		this.appointmentDate = appointmentDate;
		this.appointmentTime = appointmentTime;
		this.cdId = cdId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		// 授权码
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		JSONObject params = new JSONObject();

		// Without a non-blank auth none of the booking values are added, and an empty object is
		// posted.
		if (!StringUtils.isBlank(auth)) {

			params.put("auth", auth);

			params.put("cdId", cdId);

			params.put("appointment_date", appointmentDate);

			params.put("appointment_time", appointmentTime);
		}

		return params;
	}

	public int getAppointmentId() {
		return appointmentId;
	}

	public String getAppointmentNo() {
		return appointmentNo;
	}

}
