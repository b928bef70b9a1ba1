/*
 * Builds parameters for publishing a membership: the saved auth plus the listing's name, price,
 * validity, annual fee, phone and description.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShipRlease;

import org.json.JSONObject;

public class MemberShipReleaseRequest extends BaseRequest {

	public MemberShipReleaseRequest(MemberShipRlease membership) {
		// Field initializers run before the constructor body, so this check sees the auth already
		// read from preferences; when that auth is empty, membership is left unset.
		if (auth == null || auth.length() == 0) {
		} else {
			this.membership = membership;
		}
	}
	
	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("name", membership.name);
		params.put("price", membership.price);
		params.put("validity", membership.validity);
		params.put("annualFee", membership.annualFee);
		params.put("phone", membership.phone);
		params.put("describe", membership.describe);
		return params;
	}
	
	private MemberShipRlease membership;
	public boolean valid;
}
