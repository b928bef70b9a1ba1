/*
 * Test screen with four buttons from the ztest layout, each wired to its own listener class that
 * receives this activity: one protocol listener and three court-information listeners.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.fenrenix.golf.R;

public class ZtestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ztest);
		// The first button uses the registered_protocol id, and the other three use the java_btn
		// ids.
		Button btn = (Button) findViewById(R.id.registered_protocol);
		Button btn2 = (Button) findViewById(R.id.java_btn2);
		Button btn3 = (Button) findViewById(R.id.java_btn3);
		Button btn4 = (Button) findViewById(R.id.java_btn4);
		btn.setOnClickListener(new ProtocolClickListener(this));
		btn2.setOnClickListener(new CourtInfoClickListener(this));
		btn3.setOnClickListener(new CourtInfoParseClickListener(this));
		btn4.setOnClickListener(new CourtDynamicParseClickListener(this));
	}

}
