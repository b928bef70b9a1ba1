/*
 * Displays one message whose title, time and content come from string extras of the launching
 * intent.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class MessagDetailActivity extends BaseActivity {
	private TextView  titleView,timeView,contentView;
	//初始化标题栏
	private void initTitle(){
		setLeftButtonText("返回", new MessagDetailCloseListener());
		setTitleText("消息详情");
	}
	
	private class MessagDetailCloseListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			MessagDetailActivity.this.finish();
		}
	}
	
	private void setupTitleBar()
	{
		// Passes the title bar's view ids, including the small right button, to BaseActivity's
		// pre-draw handling.
		this.addPreDrawListeners(new int[]
	    {
			R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout,
	    	R.id.left_button,
	        R.id.right_button,
	        R.id.right_little_button
	    });
	}
	
	//初始化时加载数据
	private void fillData(){
		Intent intent=this.getIntent();
		if(intent!=null){
			this.titleView.setText(intent.getStringExtra("title"));
			this.timeView.setText(intent.getStringExtra("time"));
			this.contentView.setText(intent.getStringExtra("content"));
		}
	}

	//初始化控件
	private void initViews(){
		this.titleView=(TextView)this.findViewById(R.id.message_detail_texttitle);
		this.timeView=(TextView)this.findViewById(R.id.message_detail_texttime);
		this.contentView=(TextView)this.findViewById(R.id.message_detail_textcontent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_messagedetail);
		this.initTitle();
		this.setupTitleBar();
		this.initViews();
		// Must follow initViews, which finds the three text views it writes to.
		this.fillData();
	}

}
