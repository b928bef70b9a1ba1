/*
 * Loads a coach-appointment calendar that starts at strDate. auth and strdate are posted, and the
 * reply members coachCalendars, appointCourses and coachAppoint fill the fields of the same name.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachAppoint;
import com.fenrenix.golf.entity.CoachAppointmentCourse;
import com.fenrenix.golf.entity.CoachCalendar;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 私教预约-日历
 * 
 * @param auth 授权码    
 * @param strDate 开始日期
 * 
 *
 */
public class CoachAppointRequest extends BaseRequest {

    private List<CoachCalendar> coachCalendars = new ArrayList<CoachCalendar>();
    private List<CoachAppointmentCourse> appointCourses = new ArrayList<CoachAppointmentCourse>();
    private long strDate;
    /**
     * Stays null until the reply carries a coachAppoint member, unlike the two lists, which start
     * empty.
     */
    private CoachAppoint coachAppoint;
    
    /**
     * 构造函数
     * @param strDate
     */
    public CoachAppointRequest(long strDate) {
	this.strDate = strDate;
    }
    
	@Override
	protected JSONObject buildParams() throws Exception {
		
		JSONObject params = new JSONObject();
		
		//授权码
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		
		// Without a non-blank auth the date is not sent either, and the body is an empty object.
		if(!StringUtils.isBlank(auth)){
			
			params.put("auth", auth);
			
			params.put("strdate", strDate);
		
		}
		
		return params;
	}

    public CoachAppoint getCoachAppoint() {
	return coachAppoint;
    }

}
