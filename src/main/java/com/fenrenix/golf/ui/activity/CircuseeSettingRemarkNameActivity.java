/*
 * Edits a friend's remark name: onCreate sets up the title bar and fills the edit box from the
 * "backName" extra, and saveRemark sends the new remark on a worker thread while blocking the
 * caller until it ends.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.FriendsRemarkRequest;

public class CircuseeSettingRemarkNameActivity extends BaseActivity { 

	EditText remarkEdit;
	
	Intent intent;
	
	/**
	 * Blocks the calling thread on join until the request finishes, then reads its outcome from
	 * isSuccess2.
	 */
	boolean saveRemark(String userId,String remark){
		final FriendsRemarkRequest request = new FriendsRemarkRequest(userId,remark);
		Thread thread = new Thread(new RemarkNameRunnable(this, request));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			// Interruption restores the interrupt flag and still returns whatever isSuccess2
			// reports at that point.
			Thread.currentThread().interrupt();
		}
		return request.isSuccess2();
	}

	private void initView(){
		remarkEdit = (EditText)findViewById(R.id.frienddetailsetting_remarkname);
	}
	
	private void configureTitleBar(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,
				R.id.right_little_button});
	}
	private void loadIntentData(){
		intent = getIntent();
		remarkEdit.setText(intent.getStringExtra("backName"));
		// Places the cursor after the existing text, which requires the "backName" extra to be
		// present.
		remarkEdit.setSelection(intent.getStringExtra("backName").length());
	}
	
	/**
	 * 返回、完成 标题栏
	 */
	private void setupTitleBar(){
		setTitleText("备注信息");
		setLeftButtonText("返回", new CircuseeRemarkCloseListener(this));
		Button rightBtn = (Button) findViewById(R.id.right_button);
		// 设置完成背景色
		rightBtn.setBackgroundResource(Color.parseColor("#00000000"));
		rightBtn.setTextSize(18);
		setRightButtonText("完成", new CircuseeRemarkSaveClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settingremarkname);
		// 设置返回，完成
		setupTitleBar();
		configureTitleBar();
		initView();
		loadIntentData();
	}
}
