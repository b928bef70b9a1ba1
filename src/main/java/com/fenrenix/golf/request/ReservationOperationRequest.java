/*
 * Builds the parameters for recording an operation on a reservation, with text and an image URL.
 * The id, text and image go in only together with a non-blank stored auth; otherwise the object is
 * empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class ReservationOperationRequest extends BaseRequest {

	private String reservationId;
	
	private String operationContent;
	
	private String imgUrl;

	public ReservationOperationRequest(String reservationId, String operationContent, String imgUrl){
		this.reservationId = reservationId;
		this.operationContent = operationContent;
		this.imgUrl = imgUrl;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("reservationId", reservationId);
			obj.put("operation_content", operationContent);
			// A null imgUrl is dropped from the JSON by org.json.
			obj.put("img_url", imgUrl);
		}

		return obj;
	}

}
