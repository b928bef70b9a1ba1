/*
 * Lists a team's members and, depending on the "idType" extra, lets the user pick a captain, pick
 * team secretaries, or just view the list, with swipe deletion for posts 1 and 2 in "member" mode.
 * Members are fetched on LoadMemberListThread and posted to the handler ha as 10001. refreshData
 * turns each member's type into per-position captain and secretary flags and binds a fresh
 * MemberListAdapter, whose rows show those flags as labels and checkboxes. SetPostThread and
 * UpdateMemberThread report through ha as 10002, 10003 and 10004.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.TeamMemberPostRequest;
import com.fenrenix.golf.request.TeamMemberUpdateRequest;
import com.fenrenix.golf.request.TeamMembersRequest2;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TeamMemberListActivity extends BaseActivity{
	
	SwipeMenuListView listView;
	private MemberListAdapter adapter;
	
	int pageMode;
	/**
	 * Replaced by the "idType" extra: "captain" and "secretary" choose the picking modes, "member"
	 * allows the swipe menu, and other values give a plain list.
	 */
	String idType = "";//个人信息传受类型
	String teamId = "";
	/**
	 * Set by refreshData to the id of a member with type 1, the last such member if there are
	 * several; SetPostThread sends it.
	 */
	String captainMemberId = "";
	/**
	 * Post sent by SetPostThread: 1 in captain mode, 2 in secretary mode, otherwise 3.
	 */
	private int targetPost = 3;
	
	/**
	 * Both maps are keyed by list position and rebuilt by refreshData with an entry for every
	 * index; getView unboxes them, so a position without an entry would throw.
	 */
	Map<Integer, Boolean> checkedAsCaptain;
	Map<Integer,Boolean> checkedAsSecretary;
	Set<String> secretaryIds = new HashSet<String>();
	
	ArrayList<String> memberIdList = new ArrayList<String>();
	
	private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	
	ArrayList<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();
	
	/**
	 * Taken from the "memberPost" extra, defaulting to 3; only 1 or 2 enable the swipe menu.
	 */
	private int memberPost = 3;
	
	List items = new ArrayList();
	
	private Handler ha=new TeamMemberListHandler(this);
	
	private void initView(){
		
		listView =  (SwipeMenuListView) findViewById(R.id.team_member_list);
		// This toggle listener serves until data arrives, when refreshData swaps in
		// TeamMemberItemClickListener.
		listView.setOnItemClickListener(new TeamMemberListToggleItemClickListener(this));
		
		if(idType.equals("member")){
			// Swipe deletion is offered only in "member" mode and only to posts 1 and 2.
			if(memberPost == 1||memberPost == 2){
				TeamMemberSwipeCreator swipeMenuCreator = new TeamMemberSwipeCreator(this);
				listView.setMenuCreator(swipeMenuCreator);
				listView.setOnSwipeListener(new TeamMemberListSwipeListener(this));
				//注册滑动事件monitor
				listView.setOnMenuItemClickListener(new TeamMemberDeleteSwipeListener(this));
			}
		}
	}
	
	final int dpToPx(int dp) {  
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, getResources().getDisplayMetrics());  
	}  
	
	
	private void hideTitleViews(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	private void readIntentExtras(){
		idType = getIntent().getStringExtra("idType");
		teamId = getIntent().getStringExtra("teamId");
		memberPost = getIntent().getIntExtra("memberPost", 3);
	}
	
	final void refreshData() {
		// A null or empty list returns early, leaving the previous maps and adapter in place.
		if(members == null) {
			return;
		}
		if(members.size() == 0) {
			return;
		}
		if(checkedAsCaptain != null) {
			checkedAsCaptain = null;
		}
		if(checkedAsSecretary != null) {
			checkedAsSecretary = null;
		}
		checkedAsCaptain = new HashMap<Integer, Boolean>();
		checkedAsSecretary = new HashMap<Integer, Boolean>();
		if(secretaryIds.size() > 0) {
			secretaryIds.clear();
		}
		// Example: types 2, 1, 3 give captain flags false, true, false and secretary flags true,
		// false, false, with captainMemberId taken from index 1 and secretaryIds holding index 0's
		// id.
		for(int i =0;i<members.size();i++) {
			if(members.get(i).getMemberType() == 1) {
				checkedAsCaptain.put(i, true);
				checkedAsSecretary.put(i, false);
				captainMemberId = members.get(i).getMemberId();
				continue;
			}
			if(members.get(i).getMemberType() == 2) {
				checkedAsCaptain.put(i, false);
				checkedAsSecretary.put(i, true);
				secretaryIds.add(members.get(i).getMemberId());
				continue;
			}
			checkedAsCaptain.put(i, false);
			checkedAsSecretary.put(i, false);
		}
		adapter = new MemberListAdapter(members);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new TeamMemberItemClickListener(this));
	}
	
	private void initTitleBar(){
		
		Button confirmButton = (Button) findViewById(R.id.right_button);
		
		// Only captain and secretary modes show the confirm button and change targetPost; every
		// other idType keeps post 3.
		if (idType.equals("captain")) {
			setTitleText("设置队长");
			targetPost = 1;
			confirmButton.setVisibility(View.VISIBLE);
		} else if (!idType.equals("secretary")) {
			setTitleText("队员列表");
		} else {
			setTitleText("设置队秘");
			targetPost = 2;
			confirmButton.setVisibility(View.VISIBLE);
		}
		
		setLeftButtonText("", new TeamMemberCloseClickListener(this));
		confirmButton.setText("完成");//设置title上完成
		confirmButton.setTextSize(16);
		confirmButton.setBackgroundColor(Color.TRANSPARENT);
		confirmButton.setOnClickListener(new SecretaryConfirmClickListener(this));
					
	}
	
	private void loadMembers(){
		Thread thread = new LoadMemberListThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_member_list);
		// Extras are read first because the title bar and the list setup both branch on idType and
		// memberPost.
		readIntentExtras();
		initTitleBar();
		initView();
		loadMembers();
		hideTitleViews();

	}
	
	/**
	 * Fetches the members off the UI thread; only a successful request posts 10001, with the
	 * members in obj.
	 */
	class LoadMemberListThread extends Thread{
		
		@Override
		public void run() {
			
			TeamMembersRequest2 memberListRequest = new TeamMembersRequest2(teamId);
			memberListRequest.execute();
			
			if(memberListRequest.isSuccess()){
				//队员列表
				Message msg = ha.obtainMessage(10001);
				msg.obj = memberListRequest.getMembers();
				ha.sendMessage(msg);
			}
		}
	}
	
	
	class SetPostThread extends Thread{
		@Override
		public void run() {
			// Sends whatever captainMemberId currently holds, together with targetPost; 10002 is
			// posted only on success.
			BaseRequest baseRequest = new TeamMemberPostRequest(teamId, captainMemberId, targetPost);
			baseRequest.execute();
			
			if(baseRequest.isSuccess()){
				ha.sendEmptyMessage(10002);
			}
		}
	}
	
	
	// SwipeMenuListView删除队员--->刷新界面
	class UpdateMemberThread extends Thread{
		
		/**
		 * These shadow the activity's fields of the same name, so the request uses the values
		 * given to the constructor.
		 */
		String teamId;
		String memberId;
		
		public UpdateMemberThread(String teamId, String memberId) {
			this.teamId = teamId;
			this.memberId = memberId;
		}
		@Override
		public void run() {
			
			TeamMemberUpdateRequest request = new TeamMemberUpdateRequest(teamId,memberId);
			request.execute();
			//200说明成功
			Message msg;
			// A member post of 200 counts as success and posts 10003, anything else posts 10004;
			// the member's name rides in obj either way.
			if(request.getMemberPost()==200){
				msg = ha.obtainMessage(10003);
			}else{
				msg = ha.obtainMessage(10004);
			}
			msg.obj = request.getMemberName();
			ha.sendMessage(msg);
		}
	}
	
	class MemberListAdapter extends BaseAdapter {

    	private int selectedPosition = -1;// 选中的位置
    	ArrayList<TeamMemberInfo> members;
    	final TeamMemberListActivity outer = TeamMemberListActivity.this;
    	
    	public MemberListAdapter(ArrayList<TeamMemberInfo> members) {
    		this.members = members;
		}
    	
    	@Override
    	public int getCount() {
    		if (members == null) {
    			return  0;
    		}else{
    			return members.size();
    		}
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
    		MemberViewHolder holder;
    		if (convertView == null) {
    			holder = new MemberViewHolder();// 自定义控件ViewHolder类
    			view = LayoutInflater.from(TeamMemberListActivity.this).inflate(//LayoutInflater.该类的主要作用就是将xml布局实例化为View实例
    					R.layout.adapter_team_member_list, null);
    			holder.nameText = (TextView) view.findViewById(R.id.team_name);
    			holder.almostText = (TextView) view.findViewById(R.id.team_almost);
    			holder.typeText = (TextView) view.findViewById(R.id.team_member_type);
    			holder.checkBox = (CheckBox) view.findViewById(R.id.team_checkbox);
    			holder.checkBoxLayout = (LinearLayout) view.findViewById(R.id.team_checkbox_layout);
    			view.setTag(holder);
    		} else {
    			view = convertView;
    			holder = (MemberViewHolder) convertView.getTag();
    		}
    		// A new listener is set on every bind so that a recycled row reports its current
    		// position.
    		holder.checkBox.setOnClickListener(new TeamMemberListSelectListener(this,position,position));
            holder.nameText.setText(members.get(position).getMemberName());
            
            holder.almostText.setVisibility(View.VISIBLE);
            // Same padding as the joined list, without the colon: 5 shows as "差点 05" and 12 as "差点
            // 12".
            holder.almostText.setText(members.get(position).getMemberAlmost()>0&&members.get(position).getMemberAlmost()<10?"差点 0"+members.get(position).getMemberAlmost():"差点 "+members.get(position).getMemberAlmost());
            
            if(idType.equals("captain")){
            	holder.checkBoxLayout.setVisibility(View.VISIBLE);
            	holder.checkBox.setChecked(checkedAsCaptain.get(position));
            	// The condition reduces to the captain flag alone, so a captain is labeled captain
            	// even when also flagged as secretary.
            	if(checkedAsSecretary.get(position)&&checkedAsCaptain.get(position)||checkedAsCaptain.get(position)){
            		holder.typeText.setText("队长");
            	}else if(checkedAsSecretary.get(position)){
            		holder.typeText.setText("队秘");
            	}else{
            		holder.typeText.setText("");
            	}
            }else if(idType.equals("secretary")){
            	// The captain's checkbox is made invisible, keeping its space, so the captain
            	// cannot be ticked as secretary; everyone else's stays visible.
            	holder.checkBox.setChecked(checkedAsSecretary.get(position));
            	if(checkedAsSecretary.get(position)){
            		holder.typeText.setText("队秘");
            		holder.checkBoxLayout.setVisibility(View.VISIBLE);
            	}else if(checkedAsCaptain.get(position)){
            		holder.typeText.setText("队长");
            		holder.checkBoxLayout.setVisibility(View.INVISIBLE);
            	}else{
            		holder.typeText.setText("");
            		holder.checkBoxLayout.setVisibility(View.VISIBLE);
            	}	
            }else{
            	// Outside the picking modes the checkbox is removed, and the secretary flag takes
            	// precedence over captain for the label.
            	holder.checkBoxLayout.setVisibility(View.GONE);
            	holder.typeText.setText(checkedAsSecretary.get(position)?"队秘":(checkedAsCaptain.get(position)?"队长":""));
            }
            
    		return view;
    	}
    	
    	
    }
	
	class MemberViewHolder {
		CheckBox checkBox;
		private TextView nameText;
		private TextView almostText;
		private TextView typeText;
		private LinearLayout checkBoxLayout;
	}
}
