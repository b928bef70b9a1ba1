/*
 * Builds the parameter object for an applicant-list call from the auth given at construction, plus
 * a new_version flag of 1 sent as a number. The applicant list and the public total and pages
 * counters are read back through getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.Applicant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplicantListRequest extends BaseRequest{

	private String auth;
	
	private List<Applicant> applicants = new ArrayList<Applicant>();
	public int total = 0;
	public int pages = 0;
	
	
	
	public ApplicantListRequest(String auth) {
		super();
		this.auth = auth;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("new_version", 1);
		
		return params;
	}


	public List<Applicant> getApplicants() {
		return applicants;
	}
	public int getTotal(){
		return this.total;
	}
	public int getPages(){
		return this.pages;
	}


}
