/*
 * Builds parameters for an applicant list query from an auth and order id passed in by the caller,
 * unlike the requests that read auth from preferences.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.Applicant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplicantListRequest2 extends BaseRequest {

	public ApplicantListRequest2(String auth, String orderId) {
		this.auth = auth;
		this.orderId = orderId;
	}


	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("orderId", orderId);
		// new_version is always sent as the string "1", not as a number.
		params.put("new_version", "1");
		return params;
	}
	
	private String auth;
	private String orderId;
	
	private List<Applicant> applicants = new ArrayList<Applicant>();

	public List<Applicant> getApplicants() {
		return applicants;
	}

}
