/*
 * Handles payment result messages for ShoppingOrderAdapter: message 1 carries the reply string,
 * whose status code picks between a success toast that opens MainActivity and a toast of the
 * reply's result text.
 */
package com.fenrenix.golf.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.util.PayResult;

class DialogOwner extends Handler {
	final ShoppingOrderAdapter adapter;

	DialogOwner(ShoppingOrderAdapter adapter) {
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		PayResult payResult = new PayResult((String) msg.obj);
		switch (msg.what) {
		case 1:
			String resultStatus = new PayResult((String) msg.obj).getResult();
			String msgString = (String) msg.obj;
			// Takes the text from one character past "resultStatus=" up to "};memo=", so
			// "resultStatus={9000};memo={}" gives "9000"; both markers must be present or
			// substring throws.
			msgString = msgString.substring(msgString.indexOf("resultStatus=")+14,msgString.indexOf("};memo="));
			
			if (msgString.equals("9000")) {
				Toast.makeText(adapter.context, "支付成功！", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setClass(adapter.context, MainActivity.class);
				adapter.context.startActivity(intent);
			} else {
				Toast.makeText(adapter.context, resultStatus, Toast.LENGTH_SHORT).show();
			}

			break;
		}
	}
}
