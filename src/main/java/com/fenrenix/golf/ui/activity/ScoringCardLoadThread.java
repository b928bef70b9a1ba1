package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.request.HttpParamsHelper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Loads the member's card from protocolHost + "/ScoringCardLoadThread". The screen's handler gets
 * the HTTP status as what and, for 200, the reply text as obj; a failed connection gives 400.
 */
class ScoringCardLoadThread extends Thread {

	final ScoringAddNewCardActivity activity;

	ScoringCardLoadThread(ScoringAddNewCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The message starts as 400, so any exception before the status is read still reports a
		// failure.
		Message msg = activity.handler.obtainMessage(400);
		try {
			HttpURLConnection conn = new HttpParamsHelper().openPost(
					GolfHousekeeper.protocolHost + "/" + getClass().getSimpleName());
			JSONObject params = new JSONObject();
			// The stored login auth goes in the JSON body; with no login it is sent as "".
			params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
			OutputStream out = conn.getOutputStream();
			out.write(params.toString().getBytes("UTF-8"));
			out.close();
			// A status other than 200 reaches the handler with that code and a null obj.
			msg.what = conn.getResponseCode();
			if (msg.what == 200) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] bytes = new byte[4096];
				// The reply is copied in 4096-byte chunks until read returns -1, then decoded as
				// UTF-8.
				for (int n; (n = in.read(bytes)) != -1;) {
					buffer.write(bytes, 0, n);
				}
				in.close();
				msg.obj = buffer.toString("UTF-8");
			}
			conn.disconnect();
		} catch (Exception e) {
			msg.what = 400;
		}
		// The stop message is sent before the result, so the waiting state ends first.
		activity.sendStopMessage();
		activity.handler.sendMessage(msg);
	}
}
