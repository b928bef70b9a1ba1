/*
 * Static notice screen: onCreate inflates its layout, sets the title, gives the left button an
 * InsureNoticeCloseListener and passes the title-bar view ids to addPreDrawListeners.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;

import com.fenrenix.golf.R;

public class InsureNoticeOutApplicantActivity extends BaseActivity {

	private void setTitleClickIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void initTitleBar() {
		setTitleText("退保须知");
		setLeftButtonText("返回", new InsureNoticeCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insure_notice_out_applicant);
		initTitleBar();
		setTitleClickIds();
	}

}
