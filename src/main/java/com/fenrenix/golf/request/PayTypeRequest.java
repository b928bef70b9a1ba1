/*
 * Posts orderId, payType and new_version 1 without auth, and the reply's payInfo member fills the
 * public payInfo field.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class PayTypeRequest extends BaseRequest
{

	public PayTypeRequest(String orderId, int payType)
	{
		this.orderId=orderId;
		this.payType=payType;
	}

	private String orderId;
	private int payType;
	public String payInfo;

	@Override
	protected JSONObject buildParams() throws Exception
	{
		JSONObject params = new JSONObject();

        // orderId
        params.put("orderId", orderId);

		// payType
        params.put("payType", payType);


		params.put("new_version", 1);

        // Logs the body at error level.
        Log.e("orderId",params+"");

        return params;
	}

}
