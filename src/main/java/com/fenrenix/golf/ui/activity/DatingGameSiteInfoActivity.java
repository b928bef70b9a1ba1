/*
 * A game detail page that sets its layout, title and left button, then makes thirteen info rows
 * visible and looks up the thirteen text views inside them.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Title: DatingGameSiteInfoActivity
 * Description: 球局详细信息页
 */
public class DatingGameSiteInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(2130903247);

		// The title and left button are set first, then the pre-draw listener call, then the row
		// views.
		initData();
		initLayout();
		bindViews();
	}

	/**
	 * 设置标题
	 */
	private void initData() {
		setTitleText("");
		// The left button's callback is handed this activity.
		setLeftButton("", new SiteInfoLoadCallback(this));
	}

	/**
	 * 加载布局设置
	 */
	private void initLayout() {
		// An empty id array is passed, so no view ids are registered here.
		addPreDrawListeners(new int[] {});
	}

	/**
	 * 显示信息行并绑定控件
	 */
	private void bindViews() {
		// Each row is forced to VISIBLE here, whatever visibility the layout gives it.
		findViewById(2131297878).setVisibility(View.VISIBLE);
		findViewById(2131297880).setVisibility(View.VISIBLE);
		findViewById(2131297882).setVisibility(View.VISIBLE);
		findViewById(2131297884).setVisibility(View.VISIBLE);
		findViewById(2131297886).setVisibility(View.VISIBLE);
		findViewById(2131297888).setVisibility(View.VISIBLE);
		findViewById(2131297890).setVisibility(View.VISIBLE);
		findViewById(2131297892).setVisibility(View.VISIBLE);
		findViewById(2131297894).setVisibility(View.VISIBLE);
		findViewById(2131297896).setVisibility(View.VISIBLE);
		findViewById(2131297898).setVisibility(View.VISIBLE);
		findViewById(2131297900).setVisibility(View.VISIBLE);
		findViewById(2131297902).setVisibility(View.VISIBLE);

		TextView firstText = (TextView) findViewById(2131297879);
		TextView secondText = (TextView) findViewById(2131297881);
		TextView thirdText = (TextView) findViewById(2131297883);
		TextView fourthText = (TextView) findViewById(2131297885);
		TextView fifthText = (TextView) findViewById(2131297887);
		TextView sixthText = (TextView) findViewById(2131297889);
		TextView seventhText = (TextView) findViewById(2131297891);
		TextView eighthText = (TextView) findViewById(2131297893);
		TextView ninthText = (TextView) findViewById(2131297895);
		TextView tenthText = (TextView) findViewById(2131297897);
		TextView eleventhText = (TextView) findViewById(2131297899);
		TextView twelfthText = (TextView) findViewById(2131297901);
		TextView thirteenthText = (TextView) findViewById(2131297903);
	}
}
