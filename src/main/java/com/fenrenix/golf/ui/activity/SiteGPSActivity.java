/*
 * Lets the user pick a map provider and returns the choice to the caller. Each of the three
 * buttons finishes the activity with RESULT_OK and a "mapType" extra of "baidu", "gaode" or
 * "cancel".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class SiteGPSActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private TextView baiduButton;
	private TextView gaodeButton;
	private TextView cancelButton;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_baidu:
			intent.putExtra("mapType", "baidu");
			break;
		case R.id.btn_gaode:
			intent.putExtra("mapType", "gaode");
			break;
		// Cancelling still returns RESULT_OK, so callers must read mapType to tell it apart.
		case R.id.btn_cancel:
			intent.putExtra("mapType", "cancel");
			break;
		default:
			// Clicks from any other view leave the activity open and set no result.
			return;
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sitegps);
		baiduButton = (TextView) this.findViewById(R.id.btn_baidu);
		gaodeButton = (TextView) this.findViewById(R.id.btn_gaode);
		cancelButton = (TextView) this.findViewById(R.id.btn_cancel);
		baiduButton.setOnClickListener(this);
		gaodeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
