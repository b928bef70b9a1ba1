package com.fenrenix.golf.request;

import android.util.Log;

import com.google.gson.Gson;
import com.fenrenix.golf.R;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Base of all requests. Subclasses only build params, and execute() drives the build and the send
 * and records a status code.
 */
public abstract class BaseRequest {

	static final String TAG = "Rb";

    /**
     * Starts at 9001, so isSuccess() is false until code becomes 200.
     */
    public int code = 9001;

	public Gson gson = new Gson();

	protected abstract JSONObject buildParams() throws Exception;

	protected void send(JSONObject param) throws IOException {

		// never completes normally; execute() records the failure
		new HttpParamsHelper();
		throw null;

	}

	/**
	 * Maps code to a message resource: 401 to 410, 500, 9001, 9003 and 9004 each have one.
	 * Anything else, 200 included, gives error_msg_unknown.
	 */
	public int getErrorMessageId() {
		switch (code) {
		case 401:
			return R.string.error_msg_user_exist;

		case 402:
			return R.string.error_msg_mobile_verify_code;

		case 403:
			return R.string.error_msg_mobile_pwd;

		case 404:
			return R.string.error_msg_token_invalid;

		case 405:
			return R.string.error_msg_repeat_order;

		case 406:
			return R.string.error_msg_repeat_comment;

		case 407:
			return R.string.error_msg_site_not_exist;
			
		case 408:
			return R.string.error_msg_order_delete;
			
		case 409:
			return R.string.error_msg_old_pwd_fail;

	    case 410:
		return R.string.error_msg_order_not_exist;	
			
		case 500:
			return R.string.error_msg_server;

		case 9001:
			return R.string.error_msg_inner;

		case 9003:
			return R.string.error_msg_parse_json;

		case 9004:
			return R.string.error_msg_net_fail;

		default:
			return R.string.error_msg_unknown;
		}
	}

	/**
	 * Never throws: any exception from building or sending sets code to 9001 and is logged.
	 */
	public void execute() {
		try {
			JSONObject params = null;

			try {
				params = buildParams();
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), "getParams error!");
				// Rethrown so that the outer catch sets code as well.
				throw e;
			}

			send(params);

		} catch (Exception e) {
			code = 9001;
			Log.e(getClass().getSimpleName(),
					"Action failed: " + e.getMessage(), e);

		}
	}

	public boolean isTokenInvalid() {
		// True only for code 404, which maps to error_msg_token_invalid.
		return 404 == code;
	}

	public boolean isSuccess() {
		return 200 == code;
	}
	
}
