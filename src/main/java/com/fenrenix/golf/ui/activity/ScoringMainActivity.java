/*
 * Runs the scoring home screen: buttons to start a normal, photo or custom scoring, plus a swipe
 * list of scoring records. onCreate restores a saved in-progress scoring and site data from
 * per-login serialized files and two preference files, then starts a background request for the
 * user's scoring list. Worker threads do not touch views; they post results to the handler as
 * messages 10001 (list), 10002 (room group) and 10003 (room request success). The back key returns
 * to MainActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MyScoring;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MyScoringListRequest;
import com.fenrenix.golf.request.RoomRequest;
import com.fenrenix.golf.request.ScoringRoomRequest;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class ScoringMainActivity extends BaseActivity{
	
	private TextView newScoringButton; 
	
	private TextView newPhotoScoringButton;
	
	private TextView customScoringButton;
	
	TextView circuseeScoringText;
	
	/**
	 * Player group deserialized from the saved record file; null if that file is missing or fails
	 * to read.
	 */
	ScoringPlayerGroup playerGroup;
	
	/**
	 * Taken from the isCustom flag in the Custom preferences; false when unset.
	 */
	public boolean customMode;
	
	/**
	 * Taken from the Type value in the ScoringType preferences; "s" when unset.
	 */
	String scoringType;
	
	SiteCup siteCup;
	
	/**
	 * Backs the list adapter. loadScoringState may add one record for a saved scoring before the
	 * list request is started.
	 */
	List<MyScoring> scoringRecords = new ArrayList<MyScoring>();
	
	int selectedIndex;
	
	SwipeMenuListView scoringList;


	ScoringAdapter scoringAdapter;
	
	public class ScoringViewHolder { 
		public TextView siteNameView;

		public TextView circuseeFlagView;
	}
	
	class ScoringAdapter extends BaseAdapter {

		@Override
		public int getCount() { 
			if(scoringRecords == null){
				return 0;
			}
			
			return scoringRecords.size();
		}

		@Override
		public Object getItem(int position) {
			if(scoringRecords == null){
				return null;
			}
			return scoringRecords.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids cannot tell records apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ScoringViewHolder holder;
			// Rows are inflated once, with their views cached in a ScoringViewHolder tag that
			// recycled rows reuse.
			if(convertView == null){
				
				convertView = View.inflate(ScoringMainActivity.this, R.layout.item_my_scoring, null);
				
				holder = new ScoringViewHolder();
				
				holder.siteNameView = (TextView)convertView.findViewById(R.id.tv_scoringSite);
				
				holder.circuseeFlagView = (TextView)convertView.findViewById(R.id.is_cirruse);
				
				convertView.setTag(holder);
			}else{
				holder = (ScoringViewHolder) convertView.getTag();
			}
			
			// Visibility is set in both branches because a recycled row may carry the previous
			// record's state. The flag shows only for records with a non-empty circusee id.
			if(TextUtils.isEmpty(scoringRecords.get(position).getCircuseeId())){
				holder.circuseeFlagView.setVisibility(View.GONE);
			}else{
				holder.circuseeFlagView.setVisibility(View.VISIBLE);
			}
			holder.siteNameView.setText(scoringRecords.get(position).getSiteName());
			
			return convertView;
		}

	}
	
	final int dipToPx(int dip){
		// Converts dip to pixels with the screen's display metrics and truncates the result. For
		// example, 15 dip at density 1.5 gives 22.5, which becomes 22 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}
	
	
	/**
	 * 初始化
	 */
	private void initView() {
		circuseeScoringText = (TextView) findViewById(R.id.circusee_scoring_tv);

		newScoringButton = (TextView) findViewById(R.id.new_scoring); 
		
		newPhotoScoringButton = (TextView) findViewById(R.id.new_photo_scoring); 
		
		customScoringButton = (TextView) findViewById(R.id.custom_scroing);
		
		scoringList = (SwipeMenuListView) findViewById(R.id.circusee_scoring_list);
    }
	
	private void hideTitleViews(){
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
                R.id.common_title_text,
        });
    }
	
	/**
	 * Deletes the saved record and scoring files for the current login; the siteCup file read by
	 * loadScoringState is left in place.
	 */
	final void clearScoringFiles(){
		
		Context context = getApplicationContext();
		
		File dir = context.getFilesDir();
		
		// File names are the login auth value followed by a fixed suffix, so each login has its
		// own files in the app's private files directory.
		File recordFile = new File(dir + "/" + getLoginAuth()+"scoringrecord.txt");
		
		if(recordFile.exists()){
			recordFile.delete();
		}
		
		File scoringFile = new File(dir + "/" + getLoginAuth()+"scoring.txt");
		
		if(scoringFile.exists()){
			scoringFile.delete();
		}
	}
	
	/**
	 * Each part stands alone: a missing or unreadable file skips only that part, and both
	 * preference reads always run.
	 */
	private void loadScoringState() {

		Context context = getApplicationContext();

		File dir = context.getFilesDir();
		
		File recordFile = new File(dir + "/" + getLoginAuth()+"scoringrecord.txt");
		
		if(recordFile.exists()){
			try {
				FileInputStream fileInputStream = new FileInputStream(dir + "/" + getLoginAuth()+"scoringrecord.txt");

				ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
				
				// The file holds one serialized ScoringPlayerGroup, and its scoring site name
				// becomes a MyScoring entry in the list.
				playerGroup = (ScoringPlayerGroup) inputStream.readObject();
				
				MyScoring thisScoring = new MyScoring();
    			
				thisScoring.setSiteName(playerGroup.scoringSite.name);
				
				scoringRecords.add(thisScoring);

				inputStream.close();

			} catch (Exception e) {
				// Any failure is only printed, whether a bad stream, a class mismatch or a null
				// scoringSite. In the last case playerGroup is already set but no record is added.
				e.printStackTrace();
			}
		}
		
		File siteFile = new File(dir + "/" + getLoginAuth()+"siteCup.txt");
		
		if(siteFile.exists()){
			try {
				FileInputStream fileInputStream = new FileInputStream(dir + "/" + getLoginAuth()+"siteCup.txt");

				ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
				
				// The site file holds one serialized SiteCup.
				siteCup = (SiteCup) inputStream.readObject();

				inputStream.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		SharedPreferences customPrefs = getSharedPreferences("Custom", Context.MODE_PRIVATE);
		
		customMode = customPrefs.getBoolean("isCustom", false);
		
		SharedPreferences scoringTypePrefs = getSharedPreferences("ScoringType", Context.MODE_PRIVATE);
		
		scoringType = scoringTypePrefs.getString("Type", "s");
	}
	
	/**
	 * Fetches the user's scoring list off the main thread. Only a successful request sends message
	 * 10001 with the list as obj; a failed one sends nothing.
	 */
	private class ScoringListThread extends Thread{
		@Override
		public void run() {
			MyScoringListRequest myScoringListRequest = new MyScoringListRequest();  
			myScoringListRequest.execute();  
			
			Message msg = handler.obtainMessage(10001);
			
			if(myScoringListRequest.isSuccess()){
				msg.obj = myScoringListRequest.getScorings(); 
				handler.sendMessage(msg);
			} 
			
		} 
	}
	
	// 开始加载记分列表
	private void startScoringListLoad(){
		ScoringListThread thread = new ScoringListThread();  
		// The thread is handed to the waiting dialog before it starts.
		startThreadDialog(R.string.action_settings, thread);
		thread.start();
	}
	
	private void setupListeners(){
		newScoringButton.setOnClickListener(new ScoringMainStartListener(this));
		
		newPhotoScoringButton.setOnClickListener(new ScoringPhotoClickListener(this));

		customScoringButton.setOnClickListener(new CustomCourseClickListener(this));
		
		scoringList.setOnItemClickListener(new ScoringMainItemClickListener(this));
	}
	
	private Handler handler = new ScoringMainHandler(this);
	
	private void setupTitleBar(){
		setTitleText("管家记分");
		setLeftButton(R.drawable.ico_btn_back, new MainReturnClickListener(this));
		// Checked once at creation, so the history button appears only if the user was logged in
		// then.
		if (GolfHousekeeper.isLoggedIn()) {
			setRightButtonBackground(R.drawable.btn_history, new OpenRecordClickListener(this));
		}
	}
	
	public String getLoginAuth() {
		// Read from the app's default preferences; this value prefixes every saved scoring file
		// name.
		String loginTag = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		return loginTag;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_main);
		
		initView();
		
		setupTitleBar();
		
		loadScoringState();
		
		setupListeners();
		
		startScoringListLoad();
		
		hideTitleViews();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back opens MainActivity and finishes this activity, then still passes the event to the
		// base class.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.setClass(ScoringMainActivity.this, MainActivity.class);  
	        startActivity(intent);
	        finish();
		}  
	    
		return super.onKeyDown(keyCode, event);
	}
	
	class DeleteCircuseeThread extends Thread {
		
		private String syncKey;

		public DeleteCircuseeThread(String syncKey) {
			this.syncKey = syncKey;
		}

		@Override
		public void run() {
			// Runs RoomRequest with the sync key; only success sends empty message 10003.
			BaseRequest baseRequest = new RoomRequest(syncKey);   
			baseRequest.execute();  

			if (baseRequest.isSuccess()) {
				handler.sendEmptyMessage(10003);

			}
		}
	}
	
	/**
	 * Requests one page of rooms for a site using the given page number and page size.
	 */
	class JoinTask extends Thread {
		
		String siteName;
        int page, pageSize;

		public JoinTask(String siteName, int page, int pageSize) {
			this.siteName = siteName;
            this.page = page;
            this.pageSize = pageSize;
		}

		@Override
		public void run() {
			
			Message msg = handler.obtainMessage(10002);
			
			ScoringRoomRequest statsRequest = new ScoringRoomRequest(siteName, page, pageSize);

            statsRequest.execute();

            // Success posts the request's group as message 10002 and prints findCommonHole to
            // standard output; failure posts nothing.
            if (statsRequest.isSuccess()) {

                msg.obj = statsRequest.getGroup();
                
                System.out.println("most" + statsRequest.findCommonHole());
                
                handler.sendMessage(msg);
            }
		}
	}
}
