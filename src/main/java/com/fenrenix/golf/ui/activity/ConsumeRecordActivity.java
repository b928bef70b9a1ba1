/*
 * Shows the logged-in member's photo, name, sex and phone number, the balance, and a list of
 * consume records that grows five rows at a time. onCreate starts LoadRecordsThread behind a
 * waiting dialog. The thread reads the member id from the default preferences and looks up the
 * member, then looks up the records, fetching them with ConsumeRecordRequest when the local store
 * has none. Results go to the handler as messages msgMember and msgRecords, which fill the header
 * and the list on the main thread. The "more" button enlarges the adapter's visible count until
 * every record is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.ConsumeRecordStore;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.ConsumeRecordRequest;
import com.fenrenix.golf.ui.util.ListViewHeightUtil;

import java.util.List;

public class ConsumeRecordActivity extends BaseActivity {

	private ImageView photoView;
	private TextView nameText;
	private TextView sexText;
	private TextView phoneText;
	private TextView totalText;
	private LinearLayout listLayout;
	private ListView recordList;
	private TextView dateText;
	private TextView projectText;
	private TextView moneyText;
	private TextView detailsText;
	LinearLayout moreLayout;
	TextView moreButton;

	private com.fenrenix.golf.ui.adapter.ConsumeRecordAdapter adapter;
	private List<ConsumeRecordInfo> records;

	
	/**
	 * Both are final ints set to constants, so the handler's switch can use them as case labels.
	 */
	private final int msgRecords=1;
	private final int msgMember=2;
	
	private void initTitleBar() {
		setTitleText(getResources().getString(R.string.consumeRecordStr));
		setLeftButton(getResources().getString(R.string.common_back_button),
				new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					} 
				});
	}
	
	private void showMember(MemberInfo info){
		// The member itself is passed as the tag, and the callback sets the bitmap only when the
		// tag is a MemberInfo and the download produced a bitmap.
		ImageLoader.loadImage(info.icon, info, photoView, this, new ImageLoader.DownCompleteListener() {
			@Override
			public void onDownComplete(Object temp,Bitmap bitmap) {

				if(temp instanceof  MemberInfo){
					if(bitmap!=null){
						photoView.setImageBitmap(bitmap);
					}
				}
			}
		});
		nameText.setText(info.name);
		sexText.setText(info.memberSex);	
		// Concatenating with an empty string turns the number into text whatever its field type.
		phoneText.setText(info.memberPhoneNum+"");			
	}
	
	/**
	 * The balance is taken from the first record's currBalance, so list must hold at least one
	 * entry. The adapter is built on the first call and reused on later calls, with new data and
	 * count.
	 */
	private void showRecords(List<ConsumeRecordInfo> list,int visibleCount){
		records=list;
		totalText.setText(list.get(0).currBalance+"元");
		if(adapter==null){
			adapter=new com.fenrenix.golf.ui.adapter.ConsumeRecordAdapter(this,list);
			adapter.setShowCount(visibleCount);
			recordList.setAdapter(adapter);
		}
		else{
			adapter.setData(list);
			adapter.setShowCount(visibleCount);
			adapter.notifyDataSetChanged();
		}		
		// The list's height helper is run again after every data or count change.
		new ListViewHeightUtil().setListViewHeight(recordList);	
	}
	
	/**
	 * Requires an adapter, which exists only after showRecords; the one caller checks this first.
	 */
	private void updateVisibleCount(int count){
		adapter.setShowCount(count);
		adapter.notifyDataSetChanged();
		new ListViewHeightUtil().setListViewHeight(recordList);			
	}

	private void initViews() {
		photoView=(ImageView)findViewById(R.id.memberPhotoText);
		nameText=(TextView)findViewById(R.id.memberNameText);
		sexText=(TextView)findViewById(R.id.memberSexText);
		phoneText=(TextView)findViewById(R.id.memberPhoneNumText);
		totalText=(TextView)findViewById(R.id.consumConsumeTotalText);
		listLayout=(LinearLayout)findViewById(R.id.consumeAllListLayout);
		dateText=(TextView)findViewById(R.id.consumeActivityDate);
		projectText=(TextView)findViewById(R.id.consumeActivityProject);
		moneyText=(TextView)findViewById(R.id.consumeActivityMoney);
		detailsText=(TextView)findViewById(R.id.consumeActivityDetails);
		recordList=(ListView)findViewById(R.id.consumeListView);
		moreLayout=(LinearLayout)findViewById(R.id.consumeActivityMoreLayout);
		moreButton=(TextView)findViewById(R.id.consumeActivityMoreButton);		
	}
	
	private void bindListeners() {
		moreButton.setOnClickListener(new MoreClickListener());
	}

	private void configureViews() {
		int[] NORMAL_VIEWS = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.commentMemberTitleLayout,
				R.id.memberPhotoLayout,R.id.memberPhotoText,R.id.memberNameText,
				R.id.memberSexText,R.id.memberPhoneLayout,R.id.memberPhoneIcon,
				R.id.consumConsumeTotalTextLayout,R.id.consumConsumeTotalText_1,
				R.id.consumConsumeTotalText,R.id.consumeAllListLayout,
				//消费列表
				R.id.consumeActivityDate,R.id.consumeActivityProject,
				R.id.consumeActivityMoney,R.id.consumeActivityDetails,
				R.id.consumeActivityMoreButton
				};
		adaptViews(NORMAL_VIEWS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consume_record_activity);
		initTitleBar();
		initViews();
		configureViews();
		bindListeners();
		LoadRecordsThread loadRecordsThread = new LoadRecordsThread();
		showWaitingDialog(R.string.common_waiting_please, loadRecordsThread);
		loadRecordsThread.start();
	}
 	
	private class MoreClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.consumeActivityMoreButton: {
				// Example with 12 records: 5 shown goes to 10 (10 <= 12), then 15 > 12 shows all
				// 12 and hides the button. With exactly 10 records, the second click shows 10 and
				// the third hides the button.
				if (records!=null && adapter!=null) {	
					int size=records.size();
					// adapter.getCount() is read as the number of rows currently shown, which
					// setShowCount controls.
					int visibleCount=adapter.getCount();
					if (visibleCount+5 <= size) {
						updateVisibleCount(visibleCount+5);
					}
					else{
						updateVisibleCount(size);
						moreLayout.setVisibility(View.GONE);
					}
				}
			}
				break;
			default:
				break;
			}
		}
 
	}

	private class LoadRecordsThread extends Thread {

		@Override
		public void run() {
			String memberID=GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
			// The member message is sent before the record lookup, so the header can fill while
			// records are still loading.
			MemberInfo info=MemberInfoParser.getMemberInfo(memberID);
			Message msg2 = new Message();
			msg2.what = msgMember;
			msg2.obj=info;
			handler.sendMessage(msg2);
			List<ConsumeRecordInfo> list=ConsumeRecordStore.getRecords(memberID);
			// The local store is tried first, and the server is only asked when the store has no
			// records for this member.
			if(list==null||list.size()==0){
				ConsumeRecordRequest request= new ConsumeRecordRequest();
				request.execute();
				if(request.isSuccess()){
					// After a successful request the records are read again from the store, not
					// from the request object.
					list=ConsumeRecordStore.getRecords(memberID);
				}
				else{
					list=null;
					// On an invalid token, message 2024 is sent and the thread stops, so no
					// msgRecords message follows.
					if(request.isTokenInvalid()){
						Message msg = new Message();
						msg.what = 2024;
						handler.sendMessage(msg);
						return;
					}
				}
			}

			Message msg1 = new Message();
			msg1.what = msgRecords;
			msg1.obj = list;
			handler.sendMessage(msg1);
		}
	}

	
	
	/**
	 * 处理后台线程发来的会员信息和消费记录
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case msgRecords: {
				try {
					// A null list, after a failed request, or an empty one makes showRecords
					// throw; the catch only prints the trace, so the list stays empty.
					List<ConsumeRecordInfo> list = (List<ConsumeRecordInfo>) msg.obj;
					showRecords(list,5);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;
			case msgMember:{
				try {
					MemberInfo info = (MemberInfo) msg.obj;
					showMember(info);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;
			default:
				break;
			}
		}

	};

}
