/*
 * Shows the "接单成功" screen with a back button wired to CoachAcceptedOrderClickListener and
 * registers pre-draw listeners on the four title bar views.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;

import com.fenrenix.golf.R;

public class CoachAcceptedOrderActivity extends BaseActivity{
	
	private void initViews(){		
		
	}
	
	private void configureTitleBar(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button});
	}
	
	private void setupTitleBar(){
		setTitleText("接单成功");
		setLeftButtonText("返回", new CoachAcceptedOrderClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachacceptedorder);
		setupTitleBar();
		initViews();
		configureTitleBar();
	}
}
