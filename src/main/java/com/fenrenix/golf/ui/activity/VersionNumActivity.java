/*
 * Shows the app's version name on a screen with a back button and a share button in the title bar.
 * On create, the layout is set and the version text filled, then the title buttons and the
 * pre-draw listeners for the title bar views are attached.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class VersionNumActivity extends BaseActivity {
	private TextView versionText;

	private void setupTitleBar() {
		super.addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	private void setupTitleButtons() {
		super.setLeftButtonText("返回", new VersionBackClickListener(this));
		super.setTitleText(getResources().getString(R.string.title_version_num));

		// The right title button is restyled as a visible, transparent text button for sharing.
		Button rightBtn = (Button) this.findViewById(R.id.right_button);
		rightBtn.setText("分享");
		rightBtn.setTextSize(16);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundColor(Color.TRANSPARENT);
		rightBtn.setOnClickListener(new VersionShareClickListener(this));
	}

	/**
	 * Returns the installed package's version name. On any lookup failure it prints the trace and
	 * returns an empty string, so the label shows no number.
	 */
	public String formatDateTime() {

		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_num);
		versionText = (TextView) findViewById(R.id.tv_versionnum);
		versionText.setText("高尔夫管家 版本号"+formatDateTime());
		setupTitleButtons();
		setupTitleBar();
	}

}
