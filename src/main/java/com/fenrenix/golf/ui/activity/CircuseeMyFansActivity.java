/*
 * Shows one list of users chosen by the "type" intent extra: friend, fans, CircuseeInterac or
 * Ta_fans. onCreate reads type and userId, sets the title, then starts one of three loader
 * threads. Each loader runs a request off the main thread, writes its result into the shared
 * fansList field and posts its own message id to handler. FansAdapter draws each FriendsInfo row,
 * and a follow tap runs AddFollowThread, which marks the row followed and posts the button view to
 * the adapter's handler. onActivityResult reruns the loader picked by type.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AddAttentionProtocol;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.FansListRequest;
import com.fenrenix.golf.request.FriendListRequest;
import com.fenrenix.golf.request.FriendsListRequest;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CircuseeMyFansActivity extends BaseActivity {

	// ListView
	ListView listView;
	FansAdapter adapter;
	TextView emptyView;
	
	private Intent intent;
	
	// 关注列表
	List<FriendsInfo> fansList;
	
	// 消息
	private final int msgFriendsLoaded = 1000;
	/**
	 * Each loader posts its own id (friends 1000, fans 999, viewers 10001), so the handler can
	 * tell which request just filled fansList.
	 */
	private final int msgFansLoaded = 999;
	private final int msgViewersLoaded = 10001;

	// 跳转ActivityFlag
	private final int requestCodeEdit = 100;

	/**
	 * <p>圈圈好友加载线程</p>
	 */
	class FriendsLoadThread extends Thread {
		
		@Override
		public void run() {
			super.run();
			
			FansListRequest fansRequest = new FansListRequest();
			fansRequest.execute();
			
			// A null result keeps the empty list that loadFriends set up, so the non-null check
			// below still passes and the loaded message goes out even when the request returned
			// nothing.
			if(fansRequest.getFans() != null) {
				fansList = fansRequest.getFans();
			}
			
			if(fansList != null) handler.sendEmptyMessage(msgFriendsLoaded);
			
		}
		
	}

	/**
	 * <p>围观人员加载线程</p>
	 */
	class ViewersLoadThread extends Thread {
		
		@Override
		public void run() {
			super.run();
			FriendListRequest friendRequest = new FriendListRequest();
			friendRequest.execute();
			
			// On failure fansList keeps its previous contents and no message is posted, so nothing
			// tells the handler that loading ended.
			if(friendRequest.isSuccess()) {
				fansList = friendRequest.getFriends();
				handler.sendEmptyMessage(msgViewersLoaded);
			}
		}
	}

	/**
	 * <p>粉丝数据加载线程</p>
	 */
	class FansLoadThread extends Thread {
		
		// user type
		private String type;
		
		// userId
		private String userId;
		
		public FansLoadThread(String type, String userId) {
			this.type = type;
			this.userId = userId;
		}
			
		@Override
		public void run() {
			super.run();
			
			FriendsListRequest friendsRequest = new FriendsListRequest(type, userId);
			friendsRequest.execute();
			
			// A failed request posts nothing; a success with a null list keeps the old fansList
			// and posts only if that is non-null.
			if(friendsRequest.isSuccess()) {
				
				if(friendsRequest.getFriends() != null) {
					fansList = friendsRequest.getFriends();
				}
				
				if(fansList != null) {
					handler.sendEmptyMessage(msgFansLoaded);
				}
				
			}
			
		}
			
	}

	Handler handler = new MyFansHandler(this);
	
    /**
     * <p>关注或者粉丝加载函数</p>
     * 
     * @param type    查询类型
     * @param userId  用户ID
     */
    private void loadFans(String type, String userId) {
    	
		Thread thread = new FansLoadThread(type, userId);
		// The waiting dialog is tied to this thread before start(), so it is in place before the
		// request can finish.
		this.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
    	
    }
    
    /**
     * <p>初始化控件</p>
     */
    private void initView() {
    	listView = (ListView) findViewById(R.id.lv_myfans);
    	emptyView = (TextView) findViewById(R.id.lv_myfans_empty);
    }
    
    /**
     * <p>加载圈圈好友</p>
     */
    private void loadFriends() {
    	
    	// Only the friend and viewer paths attach the item click listener, and the fans paths set
    	// none here; listView must already have been found by initView.
    	setItemClickListener();
    	
    	// init list
    	fansList = new ArrayList<FriendsInfo>();
    	
    	// No waiting dialog here, unlike the other loaders; fansList was just reset to empty, so
    	// the thread always has a non-null list to fall back on.
    	FriendsLoadThread thread = new FriendsLoadThread();
    	thread.start();
    	
    }
    
    /**
     * <p>加载围观人员</p>
     */
    private void loadViewers() {
    	
    	setItemClickListener();
    	
    	ViewersLoadThread viewersThread = new ViewersLoadThread();
    	startThreadDialog(R.string.common_waiting_please,viewersThread);
    	viewersThread.start();
    }
	
	/**
	 * Set from the intent in onCreate; the title and every reload branch call equals on it, so a
	 * missing extra throws NullPointerException.
	 */
	String  type;
    
    private String userId;

	private void setupTitleBar() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
    

    private void setItemClickListener() {
    	
		listView.setOnItemClickListener(new MyFansItemClickListener(this));
    	
    }
    
    private void setupTitle() {
    	
    	// Example: CircuseeInterac gives 围观人员, Ta_fans gives 关注Ta的, and friend, fans or any other
    	// value gives 关注我的.
    	setTitleText(type.equals("CircuseeInterac") ? "围观人员" :
			type.equals("Ta_fans") ? "关注Ta的" : "关注我的");
        
        setLeftButtonText("返回", new CircuseeMyFansCloseListener(this));
        
    }
    
	/**
	 * <p> 根据返回结果重新加载列表 </p> 
	*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // Request 1234 reloads only on RESULT_OK; request 100 reloads by type on RESULT_OK, and on
	    // result 521 it reloads friends whatever the type; any other code does nothing.
	    switch (requestCode) {
	        case 1234:
	        	if (resultCode == RESULT_OK) {

		        	// This type-to-loader mapping repeats onCreate's, so a new type has to be
		        	// added here, in the requestCodeEdit branch and in onCreate.
		        	if (type.equals("friend")) {

		        		loadFriends();
		        				        	
		        	} else if(type.equals("fans")){
		        		
		        		loadFans(type, userId);
		        	} else if(type.equals("CircuseeInterac")){
		        		
		        		loadViewers();
		        	} else if(type.equals("Ta_fans")){
		        		
		        		loadFans("fans", userId);
		        	}
				}
	            break;
	            
	        case requestCodeEdit:
	            switch (resultCode) {
	                case 521:
	                	
	                	loadFriends();
	                	
	                	break;
	                case RESULT_OK:
	                	
	                	if (type.equals("friend")) {

		        			loadFriends();
		        				        	
		        		} else if(type.equals("fans")){
		        		
		        			loadFans(type, userId);
		        		} else if(type.equals("CircuseeInterac")){
		        		
			        		loadViewers();
		        		} else if(type.equals("Ta_fans")){
		        		
			        		loadFans("fans", userId);
		        		}
	                	
	                    break;
	                default:
	                    break;
	            }
	            break;
	            
	        default:
	            break;
	    }
	    
	}
    
	/**
	 * <p>粉丝列表adapter</p>
	 */
	public class FansAdapter extends BaseAdapter {

		/**
		 * 用于页面渲染
		 */
		private int itemLayoutRes;
		
		/**
		 * 提示数据改变
		 */
		private final int msgFollowed = 999;
		
		/**
		 * LayoutInflater
		 */
		private LayoutInflater inflater;
		
		/**
		 * 上下文对象
		 */
		Context context;
		
		/**
		 * 关注列表
		 */
		List<FriendsInfo> items;

		public FansAdapter(Context context, List<FriendsInfo> items, int itemLayoutRes) {
			
			this.context = context;
			
			this.items = items;
			
			this.itemLayoutRes = itemLayoutRes;
			
			this.inflater = LayoutInflater.from(context);
			
		}

		@Override
		public int getCount() {

			return items.size();
			
		}

		@Override
		public Object getItem(int position) {
			
			return items.get(position);
			
		}

		@Override
		public long getItemId(int position) {

			return position;
			
		}

		/**
		 * <p>是否添加Follow</p>
		 */
		Handler handler = new FansFollowHandler(this);
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			FansViewHolder holder;

			if (convertView == null) {

				// 页面渲染
				convertView = inflater.inflate(this.itemLayoutRes, parent, false);
				holder = new FansViewHolder();

				// 绑定控件
				holder.avatar = (ImageView) convertView.findViewById(R.id.item_myfans_lv_iv);
				holder.sex = (ImageView) convertView.findViewById(R.id.item_myfans_lv_sex);
				holder.followButton = (TextView) convertView.findViewById(R.id.item_myfans_lv_rightbutton);
				holder.nickname = (TextView) convertView.findViewById(R.id.item_myfans_lv_nickname);
				holder.chadian = (TextView)convertView.findViewById(R.id.item_myfans_lv_chadian);
				holder.chadianValue = (TextView)convertView.findViewById(R.id.item_myfans_lv_chadian_value);
				convertView.setTag(holder);
				
			} else {

				holder = (FansViewHolder) convertView.getTag();
				
			}

			// 昵称
			String nickname = items.get(position).nick;
			holder.nickname.setText(nickname);

			// 性别
			if (StringUtils.isBlank(items.get(position).gender)) {
				// 可能出现为null的情况，默认为男
				holder.sex.setImageResource(R.drawable.icon_male);
				
			}else{
				// Blank gender shows the male icon; otherwise "1" shows male and any other integer
				// shows female, e.g. "2" gives female. Non-numeric text makes parseInt throw
				// NumberFormatException.
				holder.sex.setImageResource(Integer.parseInt(items.get(position).gender) == 1 ? R.drawable.icon_male:R.drawable.icon_female);
			}

			// Cleared first because a recycled row may still show the previous user's range; a
			// blank almost leaves it empty.
			holder.chadianValue.setText("");
			// 差点不为空时显示区间
			if(!StringUtils.isBlank(items.get(position).almost)){
				
				// 差点小于10
				if(Integer.parseInt(items.get(position).almost)<10){
					
					// Ranges by parsed almost: below 10 gives <10, 10 to 19 gives 10-20, 20 to 30
					// inclusive gives 20-30, and above 30 gives >30; e.g. "30" shows 20-30 and
					// "31" shows >30.
					holder.chadianValue.setText("<10");
					
				// 差点在10-20
				}else if(Integer.parseInt(items.get(position).almost)>=10 && Integer.parseInt(items.get(position).almost)<20){
					
					holder.chadianValue.setText("10-20");
					
				// 差点在20-30
				}else if(Integer.parseInt(items.get(position).almost)>=20 && Integer.parseInt(items.get(position).almost)<=30){
					
					holder.chadianValue.setText("20-30");
					
				// 差点大于30
				}else if(Integer.parseInt(items.get(position).almost)>30){
					
					holder.chadianValue.setText(">30");
					
				}
				
			}
			
			
			// 关注
			holder.followButton.setOnClickListener(new CircuseeMyFansClickListener(this, position));
			
			// 状态
			if(3==items.get(position).status || 2==items.get(position).status){
            	
            	// Status 2 or 3 counts as followed; AddFollowThread sets 3 after a successful
            	// follow, so the next redraw of that row lands here.
            	holder.followButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
            	holder.followButton.setTextColor(Color.parseColor("#8f8f8f"));
            	holder.followButton.setText("已关注");
            	// Must come after setOnClickListener above, which makes the view clickable; in the
            	// other order, followed rows would stay tappable.
            	holder.followButton.setClickable(false);
            	
            }else {
            	
				holder.followButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
				holder.followButton.setTextColor(Color.parseColor("#ffffff"));
				holder.followButton.setText("加关注");
				holder.followButton.setClickable(true);
            	
            }

			// 绘制头像
			if (StringUtils.isBlank(items.get(position).icon)) {
				
				holder.avatar.setImageResource(R.drawable.content_img_user);
				
			} else {
				
				// Non-blank icons load through ImageLoader with the row item and
				// MyFansImageSetter; context is cast to Activity, so the adapter must be built
				// with an Activity.
				ImageLoader.load(items.get(position).icon, items.get(position), holder.avatar, (Activity)context, new MyFansImageSetter(this));
				
			}
			
			return convertView;
		}
		
		/**
		 * 
		 * <p>添加关注</p>
		 * 
		 * @param userId
		 * @param statusView
		 * @param position
		 */
		final void startAddFollow(String userId, TextView statusView, int position) {
			
			AddFollowThread addFollowThread = new AddFollowThread(userId, statusView, position);
			addFollowThread.start();
			
		}

		/**
		 * <p>添加关注线程</p>
		 */
		class AddFollowThread extends Thread {

			// 用户ID
			private String userId;

			// 操作View
			private TextView statusView;
			
			// position
			private int position;

			public AddFollowThread(String userId, TextView statusView, int position) {
				
				this.userId = userId;
				
				this.statusView = statusView;
				
				this.position = position;
				
			}

			@Override
			public void run() {
				super.run();

				BaseRequest addAttentionProtocol = new AddAttentionProtocol(userId, "");
				addAttentionProtocol.execute();
				
				// Only success changes anything: the row's status becomes 3, which getView draws
				// as 已关注, and the tapped button view goes as message obj with id 999 to the
				// adapter handler.
				if (addAttentionProtocol.isSuccess()) {
					
					// 改变状态
					items.get(position).status = 3;
					
					// 提示关注成功
					Message message = handler.obtainMessage(msgFollowed);
					message.obj = statusView;
					handler.sendMessage(message);
					
				}
				
			}

		}

		/**
		 * <p>粉丝列表view holder</p>
		 */
		class FansViewHolder {
			ImageView avatar;
			ImageView sex;
			TextView followButton;
			TextView nickname;
			TextView chadian;
			TextView chadianValue;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfans);

	       // Intent
        intent = getIntent();
        
        // source
        type = intent.getStringExtra("type");
		Log.i("info", "关注我的===========" + type);
        userId = intent.getStringExtra("userId");
        
		setupTitle();
		
		setupTitleBar();
	       
		// initView must run before the loaders, since loadFriends and loadViewers attach the click
		// listener to listView.
		initView();
        
        if(type.equals("friend")) {
        	
        	loadFriends();
        	
        } else if(type.equals("fans")) {
        		
        	loadFans(type, userId);
        	
        }else if(type.equals("CircuseeInterac")){
        	
        	loadViewers();
        }else if(type.equals("Ta_fans")){
        	
        	loadFans("fans", userId);
        }
		
	}

}
