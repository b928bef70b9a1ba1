/*
 * Lets the coach edit a course's teaching content. The text arrives as the "content" extra and is
 * placed in contentEdit, and the title bar's 完成 button is wired to CourseContentSubmitListener.
 * ContentTextWatcher is attached before loadContent fills the field. Because setText notifies text
 * watchers, the watcher also sees the initial text.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 课程教学内容Activity
 * 
 *
 */
public class CoachCouseAddCoachContentActivity extends BaseActivity {
	
	TextView numText; 							// 输入的字数TextView
	EditText contentEdit; 						// 内容输入框
	
	private String content;						// 要取回来的内容
	
	/**
	 * 隐藏顶部栏
	 */
	private void hideTitleViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	/**
	 * 载入内容
	 */
	private void loadContent() {
		Intent intent = getIntent();
		content = intent.getStringExtra("content");
		
		// If the extra is missing, content is null, and setText shows null as empty text.
		contentEdit.setText(content);
	}
	
	/**
	 * 初始化布局
	 */
	private void initViews() {
		numText = (TextView) findViewById(R.id.coach_course_addcoachnum);
		contentEdit = (EditText) findViewById(R.id.coach_course_addcoachcontent_et);
	}
	
	/**
	 * 设置标题
	 */
	private void setupTitleBar() {
		setTitleText("教学内容");
		setLeftButtonText(getResources().getString(R.string.common_back_button), new CoachContentFinishListener(this));
		setRightButtonText("完成", new CourseContentSubmitListener(this));
	}
	
	/**
	 * 监听输入框内容变化
	 */
	private void watchContentChanges() {
		// Must come after initViews, since contentEdit is null until then.
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_couse_add_coach_content);
		setupTitleBar();
		hideTitleViews();
		initViews();
		watchContentChanges();
		
		loadContent();
	}

}
