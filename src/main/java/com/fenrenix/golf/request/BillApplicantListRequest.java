/*
 * Requests the applicants of one bill, sending auth, billId and new_version, the last as the
 * string "1" where ApplicantListRequest sends the number 1.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.entity.Applicant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BillApplicantListRequest extends BaseRequest{

	private String auth;
	private String billId;
	
	private List<Applicant> applicants = new ArrayList<Applicant>();
	
	
	
	public BillApplicantListRequest(String auth, String billId) {
		super();
		this.auth = auth;
		this.billId = billId;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("billId", billId);
		params.put("new_version", "1");
		
		return params;
	}


	public List<Applicant> getApplicants() {
		// Each call logs the list's toString at info level before returning the same list
		// instance.
		Log.i("info", "applicant_list===="+applicants.toString());
		return applicants;
	}


}
