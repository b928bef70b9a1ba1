/*
 * Requests the hole-in-one applicant list using the auth given at construction, sending
 * new_version as the string "2".
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.entity.HoleInOneApplicant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HoleInOneApplicantListRequest extends BaseRequest{

	private String auth;
	
	private List<HoleInOneApplicant> applicants = new ArrayList<HoleInOneApplicant>();
	
	
	
	public HoleInOneApplicantListRequest(String auth) {
		super();
		this.auth = auth;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("new_version", "2");
		
		return params;
	}


	public List<HoleInOneApplicant> getApplicants() {
		// Logs the whole list at info level on every call and returns the same list instance,
		// which starts empty.
		Log.i("info", "list===="+applicants.toString());
		return applicants;
	}


}
