/*
 * Builds the parameters for one page of a filtered coach search: sort order, location, city, an
 * optional name, and the sex, age, seniority and level filters read from a Coach template. All of
 * them go in only when the stored auth is not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 教练筛选请求
 */
public class CoachSearchRequest extends BaseRequest {

	private int order;
	private int page;
	private String locX;
	private String locY;
	private Coach coach;
	private String city;
	/**
	 * Starts empty; getCoaches hands out this same list.
	 */
	private List<Coach> coaches = new ArrayList<Coach>();
	private String name;
	
	/**
	 * Leaves name null, so org.json omits the name key.
	 */
	public CoachSearchRequest(int page,int order,String locX,String locY,Coach coach,String city){
		this.page = page;
		this.order = order;
		this.locX = locX;
		this.locY = locY;
		this.coach = coach;
		this.city = city;
	}
	
	public CoachSearchRequest(int page,int order,String locX,String locY,Coach coach,String city,String name){
		this.page = page;
		this.order = order;
		this.locX = locX;
		this.locY = locY;
		this.coach = coach;
		this.city = city;
		this.name = name;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("order", order);
			obj.put("page", page);
			// loc_x and loc_y are sent as the strings given; a null one is dropped from the JSON.
			obj.put("loc_x", locX);
			obj.put("loc_y", locY);
			obj.put("city", city);
			// coach must be non-null once a stored auth exists, or these getter calls throw a
			// NullPointerException.
			obj.put("coach_sex", coach.getCoach_sex());
			obj.put("coach_age", coach.getCoach_age());
			obj.put("seniority", coach.getSeniority());
			obj.put("coach_Level", coach.getCoach_Level());
			obj.put("name", name);
		}
		return obj;
	}

	public List<Coach> getCoaches(){
		return coaches;
	}
	
}
