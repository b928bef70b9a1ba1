/*
 * Shows the invite-reward page, giving the title bar a back button and a share icon and the
 * recommend view a click listener, each listener receiving this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;

import com.fenrenix.golf.R;

public class CaddyShareRecommedActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caddy_sharerecommecd_activity);

		setupViews();
		bindTitleIds();
	}
	
	/**
	 * 绑定id
	 */
	private void bindTitleIds() {
		int ids[] = { R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout, R.id.left_button,
			R.id.right_button, R.id.right_little_button};
		addPreDrawListeners(ids);
	}
	
	private void setupViews(){
		setTitleText("邀请有奖");
		setLeftButtonText("返回", new CaddyShareRecommedBackListener(this));
		setRightButtonBackground(R.drawable.ico_btn_share, new CaddyShareQrClickListener(this));
		
		findViewById(R.id.caddy_recommend).setOnClickListener(new CaddyShareRecommendClickListener(this));
	}
	
}
