/*
 * Shows the members already entered in a team's match. onCreate reads the team, the match, the
 * viewer's post and the match-ended flag from the intent, installs a swipe menu only for post 1 or
 * 2 on an unfinished match, and then loads members on LoadMembersThread under a waiting dialog.
 * Worker threads run their requests off the UI thread and report only through the handler ha.
 * JoinedMemberAdapter renders each member's icon, name and zero-padded handicap.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AddTeamEntryProtocol;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.GameTeamMembersRequest;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchShowAlreadyJoinActivity extends BaseActivity{
	
	SwipeMenuListView listView;
	private int teamMemberPost;
	private boolean isEnd;
	
	private String teamId;
	private String gameId;
	
	int memberPost;
	MemberInfo loginMember;
	
	boolean menuOpened = false;
	boolean deleting = false;
	boolean finished, refreshing;
	
	/**
	 * Each worker thread posts its outcome here: 10001 with the member list, 10002 on load
	 * failure, and 10003 or 10004 for entry success or failure.
	 */
	private Handler ha=new JoinedHandler(this);
	
	List<TeamMemberInfo> joinedMembers = new ArrayList<TeamMemberInfo>();
	
	private void initView(){
		//SwipeMenuListView 滑动列表
		listView = (SwipeMenuListView) findViewById(R.id.show_already_join_team_listview);
		// Depends on readIntentExtras having run, which onCreate does first; with the default post
		// 0 or an ended match, rows get no swipe menu.
		if((teamMemberPost == 1||teamMemberPost == 2)&&!isEnd){
			TeamJoinedSwipeMenuCreator creator = new TeamJoinedSwipeMenuCreator(this);
			listView.setMenuCreator(creator);
			listView.setOnSwipeListener(new TeamMatchSwipeMenuListener(this));
			listView.setOnMenuItemClickListener(new TeamMatchMenuItemClickListener(this));
		}
	}
	
	/**
	 * Converts dp to whole pixels using the screen density, truncating: at density 1.5, 15 dp
	 * gives 22.
	 */
	final int dpToPx(int dp) {  
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, getResources().getDisplayMetrics());  
	}  
	
	private void hideTitleViews(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	private void readIntentExtras(){
		//获得当赛数据
		teamId = getIntent().getStringExtra("teamId");
		gameId = getIntent().getStringExtra("gameId");
		
		// Missing extras default to post 0 and not ended, which leaves the swipe menu off.
		teamMemberPost = getIntent().getIntExtra("teamMemberPost", 0);
		isEnd = getIntent().getBooleanExtra("isend", false);
		// The logged-in member is found by the auth value stored under "Member-Login-Auth" in the
		// default preferences.
		loginMember = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		Log.i("info", "fdsaaaaaaaaaa" + teamMemberPost);
	}
	

	private void initTitle(){
		setTitleText("报名列表");
		setLeftButtonText("", new TeamMatchBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teammatch_show_alreadyjoin_activity);
		initTitle();
		//获得信息来源
		readIntentExtras();
		//初始化控件
		initView();
		hideTitleViews();
		//获得访问线程
		Thread thread = new LoadMembersThread();
		//出现等待
		startThreadDialog(R.string.common_waiting_please, thread);
		//进行线程工作
		thread.start();
	}
	
	/**
	 * Runs the member request on a background thread and hands the result to ha without touching
	 * views: 10001 carries the members in obj, and 10002 carries nothing.
	 */
	class LoadMembersThread extends Thread{
		@Override
		public void run() {
			//获得添加成员访问
			final GameTeamMembersRequest teamMemberRequest = new GameTeamMembersRequest(teamId,gameId);
			//进行访问
			teamMemberRequest.execute();
			
			Message message = new Message();
			if(teamMemberRequest.isSuccess()){//成功
				message.what = 10001;
				message.obj = teamMemberRequest.getMembers();//获得
				ha.sendMessage(message);
			}else{
				ha.sendEmptyMessage(10002);
			}
		}
	}
	
	/**
	 * SubmitJoinThread reads this when it runs, so it must already hold the chosen member's id
	 * before that thread starts.
	 */
	String selectedMemberId;
	//点击提交发送异步线程
	class SubmitJoinThread extends Thread{
		@Override
		public void run() {
			// Posts 10003 when the entry request succeeds and 10004 otherwise.
			BaseRequest baseRequest = new AddTeamEntryProtocol(TeamMatchShowAlreadyJoinActivity.this.teamId, TeamMatchShowAlreadyJoinActivity.this.gameId, selectedMemberId);
			baseRequest.execute();
			Message msg = new Message();
			if (baseRequest.isSuccess()) {
				ha.sendEmptyMessage(10003);
			} else {
				ha.sendEmptyMessage(10004);
			}
		}
	}

	//已报名适配器
	class JoinedMemberAdapter extends BaseAdapter{
		
		private List<TeamMemberInfo> members;
		private Context c;
		private ImageDisplayer imageLoader;
		
		public JoinedMemberAdapter(List<TeamMemberInfo> members,Context c){
			this.members = members;
			this.c = c;
			imageLoader = new ImageDisplayer(c,R.drawable.circusee_defau);
		}
		
		@Override
		public int getCount() {
			return members.size();
		}

		@Override
		public Object getItem(int position) {
			return members.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Views are inflated and looked up only for a new row; recycled rows reuse the holder
			// stored in their tag.
			if (convertView == null) {
				holder = new ViewHolder();// 自定义控件ViewHolder类
				view = LayoutInflater.from(c).inflate(//LayoutInflater.该类的主要作用就是将xml布局实例化为View实例
						R.layout.activity_show_alreadyjoin_item, parent, false);
				holder.icon = (ImageView) view.findViewById(R.id.team_image);
				holder.nameText = (TextView) view.findViewById(R.id.team_name_already);
				holder.almostText = (TextView) view.findViewById(R.id.team_almost_already);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nameText.setText(members.get(position).getMemberName());
			// Handicaps from 1 to 9 get a leading zero: 5 shows as "差点： 05", while 0, 12 or
			// negative values show unpadded.
			holder.almostText.setText(members.get(position).getMemberAlmost()>0&&members.get(position).getMemberAlmost()<10?"差点： 0"+members.get(position).getMemberAlmost():"差点： "+members.get(position).getMemberAlmost());
			//设置人名图表
			imageLoader.display(holder.icon, members.get(position).getMemberIcon(),false);

			return view;
		} 

		class ViewHolder {
			private ImageView icon;
			private TextView nameText;
			private TextView almostText;
		}
	}

}
