/*
 * Posts only orderId, and a reply member named remark fills the public remark field.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

/**
 * 获取订单号
 */
public class OrderIdRequest2 extends BaseRequest
{
	 private String orderId;
	 public String remark;

    /**
	 * 该方法用于获取订单号
	 * 
	 * @param orderId
	 */
	 public OrderIdRequest2(String orderId) {
		this.orderId = orderId;
	    }

   @Override
    protected JSONObject buildParams() throws Exception {
	JSONObject params = new JSONObject();

	//orderId
	params.put("orderId", orderId);
	// Logs the whole body at error level.
	Log.e("orderId",params+"");

	    return params;
}


}
