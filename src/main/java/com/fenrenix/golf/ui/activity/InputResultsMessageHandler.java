/*
 * Handler callback for InputResultsActivity that returns false for every message, so the Handler's
 * own handleMessage still processes each one.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class InputResultsMessageHandler implements Handler.Callback{

	final InputResultsActivity activity;

	InputResultsMessageHandler(InputResultsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		int what = msg.what;
		return false;
	}
	
}
