/*
 * Builds a parameter object holding only the stored auth when it is not blank. A student order
 * list is exposed through getOrders.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class StudentOrderListRequest  extends BaseRequest{
	
	private String authToken;
	/**
	 * Starts empty, and getOrders returns this same list.
	 */
	private ArrayList<StudentOrderListObject> orders =  new ArrayList<StudentOrderListObject>();
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		
		// Stores the read value in authToken on each build.
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(authToken)) {
			obj.put("auth", authToken);
		}
		return obj;
	}
	
	public ArrayList<StudentOrderListObject> getOrders(){
		return this.orders;
	}

}
