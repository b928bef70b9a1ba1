/*
 * Shows a coach-detail screen whose title bar has a back button and a share button, each with its
 * own listener; setupEmpty runs after that and has an empty body.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;

import com.fenrenix.golf.R;

public class StudentCommentCoachVideo extends BaseActivity{
	
	private void setupEmpty(){
		
	}
	
	private void setupTitleBar() {

		setTitleText("教练详情");
		setLeftButtonText("返回",new CommentBackClickListener(this));
		setRightButtonText("分享", new StudentCommentVideoClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentcommentcoachvideo);
		setupTitleBar();
		setupEmpty();
	}
	
}
