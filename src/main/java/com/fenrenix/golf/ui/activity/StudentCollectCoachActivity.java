/*
 * Lists a student's collected coaches, or the blacklist when the entry flag is "blackList".
 * onCreate reads the flag, titles the screen, wires the list and starts LoadCollectThread under a
 * wait dialog. The thread runs CoachInfoListRequest2 and, on success, posts the CoachInfo list to
 * CollectHandler as MSG_COLLECTCOACHLIST_LOAD; on failure nothing is posted.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachInfoListRequest2;

import java.util.ArrayList;

public class StudentCollectCoachActivity extends BaseActivity {
	
	private String entryFlag;
	ListView listView;
	ArrayList<CoachInfo> coachList;
	
	/**
	 * handler message
	 */
	private static final int MSG_COLLECTCOACHLIST_LOAD = 1003;
	
	/**
	 * 异步获取教练列表
	 */
	class LoadCollectThread extends Thread {

			
		private String userId;
		
		public LoadCollectThread(String userId) {
			this.userId = userId;
		}
		
		@Override
		public void run() {

			Message msg = mHandler.obtainMessage(MSG_COLLECTCOACHLIST_LOAD);
			BaseRequest request = new CoachInfoListRequest2(userId);
			request.execute();
			// A failed request returns before sending, so the obtained message is never dispatched
			// and the handler gets no list.
			if( !request.isSuccess() ) {
				return;
			}
			msg.obj = ((CoachInfoListRequest2)request).getCoachInfos();
			mHandler.sendMessage(msg);
		}
		
	}
	
	/**
	 * Created with the activity; receives the loaded CoachInfo list as msg.obj.
	 */
	private Handler mHandler = new CollectHandler(this);
	
	private void hideTitleBar() {

		int[] titleResIdArray = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, };

		addPreDrawListeners(titleResIdArray);
	}
	
	// initial ListView
	private void initListView() {
		listView = (ListView) findViewById(R.id.collect);
	    listView.setOnItemClickListener(new CollectItemClickListener(this));
	}
	
	private void setupTitleBar() {
		String titleText ;
		// Any flag other than blackList, including collect, gets the collection title; a null flag
		// throws on equals here.
		if( entryFlag.equals("blackList"))
			titleText = "黑名单";
		else 
			titleText = "我的收藏";
		setTitleText(titleText);
		setLeftButtonText("返回",
				new CollectBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentcollectcoach);
		
		
		entryFlag = (String) this.getIntent().getExtras().get("flag");
		setupTitleBar();
		initListView();
		hideTitleBar();
		
		// The entry flag string itself is what the thread passes to the request as its userId.
		Thread thread = new LoadCollectThread(
				entryFlag);
		startThreadDialog(R.string.common_waiting_please, thread);		
		thread.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
