/*
 * Shows a list of followed users chosen by the "type" intent extra: friend, favorite or
 * Ta_favorite. onCreate reads type and userId, sets the title and starts a loader thread. The
 * friend loader uses AttentionListRequest and the favorite loaders use FriendsListRequest with
 * type "favorite"; each writes the shared favoriteList field and posts a success or failure id to
 * handler. FavoriteAdapter draws each FriendsInfo row with nickname, almost range, gender icon,
 * avatar and a follow button styled by status. onActivityResult reruns the loader picked by type.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.fenrenix.golf.request.AttentionListRequest;
import com.fenrenix.golf.request.FriendsListRequest;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CircuseeMyFavoriteActivity extends BaseActivity {

	// ListView
	ListView listView;
	FavoriteAdapter adapter;
	TextView emptyView;
	
	private Intent intent;
	
	// 关注列表
	List<FriendsInfo> favoriteList;
	
	// 消息
	private final int msgFriendsLoaded = 1001;
	/**
	 * Ids used toward the handler: 1001 for the friend loader's success, 999 for the favorite
	 * loader's success, and 998 for a failure from either.
	 */
	private final int msgSuccess = 999;
	private final int msgFailed = 998;
	
	// 跳转ActivityFlag
	private final int requestCodeEdit = 100;
	
	class FavoriteListLoadThread extends Thread {
		
		@Override
		public void run() {
			super.run();
			
			AttentionListRequest favoriteRequest = new AttentionListRequest();
			favoriteRequest.execute();
			
			// Both outcomes post a message; on success favoriteList is replaced with whatever
			// getAttentions returned, null included.
			if(favoriteRequest.isSuccess()) {
				favoriteList = favoriteRequest.getAttentions();
				handler.sendEmptyMessage(msgFriendsLoaded);
			} else {
				handler.sendEmptyMessage(msgFailed);
			}
			
		}
		
	}
	
	/**
	 * <p>关注数据加载线程</p>
	 */
	class FavoriteLoadThread extends Thread {
		
		// user type
		private String type;
		
		// userId
		private String userId;
		
		public FavoriteLoadThread(String type, String userId) {
			this.type = type;
			this.userId = userId;
		}
			
		@Override
		public void run() {
			super.run();
			
			FriendsListRequest friendsRequest = new FriendsListRequest(type, userId);
			friendsRequest.execute();
			
			if(friendsRequest.isSuccess()) {
				
				if(friendsRequest.getFriends() != null) {
					favoriteList = friendsRequest.getFriends();
				}
				
				// Posted on any success, even with no list returned; favoriteList then keeps its
				// earlier value, which may still be null because loadFavorites never initializes
				// it.
				handler.sendEmptyMessage(msgSuccess);
				
			} else{
				
				handler.sendEmptyMessage(msgFailed);
			}
			
		}
			
	}
	
	Handler handler = new MyFavoriteHandler(this);
	
    /**
     * <p>关注加载函数</p>
     * 
     * @param type    查询类型(favorite:关注人员)
     * @param userId  用户ID
     */
    private void loadFavorites(String type, String userId) {
    	
		Thread thread = new FavoriteLoadThread(type, userId);
		// The waiting dialog is tied to this thread before it starts.
		this.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
    	
    }
    
    /**
     * <p>初始化控件</p>
     */
    private void initView() {
    	listView = (ListView) findViewById(R.id.lv_myfavorite);
    	emptyView = (TextView) findViewById(R.id.lv_myfavorite_empty);
    }
    
    /**
     * <p>加载关注好友</p>
     */
    private void loadFriends() {
    	
		// Only the friend path attaches the item click listener; initView must have found listView
		// first.
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    	
    	// init list
		favoriteList = new ArrayList<FriendsInfo>();
    	
		// No waiting dialog here; favoriteList was reset to empty just before the thread starts.
		FavoriteListLoadThread thread = new FavoriteListLoadThread();
    	thread.start();
    	
    	
    }
    

    
	/**
	 * Set from the intent; setupTitle and each reload branch call equals on it, so a missing extra
	 * throws NullPointerException.
	 */
	String  type;
    
    private String userId;

	private void setupTitleBar() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}


    private void setupTitle() {
    	
    	// Ta_favorite gives Ta关注的; any other type gives 我关注的.
    	setTitleText(type.equals("Ta_favorite") ? "Ta关注的" : "我关注的");
        
        setLeftButtonText("返回", new CircuseeMyFavoriteCloseListener(this));
        
    }
    
	/**
	 * <p> 根据返回结果重新加载列表 </p> 
	*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // Request 1234 reloads by type on RESULT_OK; request 100 reloads by type on RESULT_OK and
	    // reloads friends on 521 whatever the type; other codes do nothing. The mapping repeats
	    // onCreate's, so a new type needs adding in all three places.
	    switch (requestCode) {
	        case 1234:
	        	if (resultCode == RESULT_OK) {

		        	if (type.equals("friend")) {

		        		loadFriends();
		        				        	
		        	} else if(type.equals("favorite")){
		        		
		        		loadFavorites(type, userId);
		        		
		        	} else if(type.equals("Ta_favorite")){
		        		
		        		// Ta_favorite queries the "favorite" list for the intent's userId.
		        		loadFavorites("favorite", userId);
		        		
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
		        				        	
		        		} else if(type.equals("favorite")){
		        		
		        			loadFavorites(type, userId);
		        		} else if(type.equals("Ta_favorite")){
		        			
		        			loadFavorites("favorite", userId);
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
	 * <p>关注列表adapter</p>
	 */
	public class FavoriteAdapter extends BaseAdapter {

		/**
		 * 用于页面渲染
		 */
		private int itemLayoutRes;
		
		/**
		 * 提示数据改变
		 */
		private final int msgSuccess = 999;
		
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

		public FavoriteAdapter(Context context, List<FriendsInfo> items, int itemLayoutRes) {
			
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
          * Holds a row's child views in the row's tag so recycled rows skip findViewById.
          */
         class FavoriteViewHolder {
			
			/**
			 * 头像
			 */
			ImageView avatar;
			
			/**
			 * 性别
			 */
			ImageView sex;
			
			/**
			 * 用户昵称
			 */
			TextView nickname;
			
			/**
			 * 关注状态
			 */
			TextView followButton;
			
			/**
			 * 差点
			 */
			TextView chadian;
			
			/**
			 * 差点值
			 */
			TextView chadianValue;
			
		}

		/**
		 * <p>是否添加Follow</p>
		 */
		Handler handler = new FavoriteFollowHandler(this);
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			FavoriteViewHolder holder;

			if (convertView == null) {

				// 页面渲染
				convertView = inflater.inflate(this.itemLayoutRes, parent, false);
				holder = new FavoriteViewHolder();

				// 绑定控件
				holder.avatar = (ImageView) convertView.findViewById(R.id.item_myfavorite_lv_iv);
				holder.sex = (ImageView) convertView.findViewById(R.id.item_myfavorite_lv_sex);
				holder.followButton = (TextView) convertView.findViewById(R.id.item_myfavorite_lv_rightbutton);
				holder.nickname = (TextView) convertView.findViewById(R.id.item_myfavorite_lv_nickname);
				holder.chadian = (TextView)convertView.findViewById(R.id.item_myfavorite_lv_chadian);
				holder.chadianValue = (TextView)convertView.findViewById(R.id.item_myfavorite_lv_chadian_value);
				convertView.setTag(holder);
				
			} else {

				holder = (FavoriteViewHolder) convertView.getTag();
				
			}

			// 昵称
			if(!StringUtils.isBlank(items.get(position).nick)){
				
				// A blank nick skips setText; otherwise surrounding whitespace is trimmed.
				holder.nickname.setText(items.get(position).nick.trim());
				
			}

			// Cleared first because a recycled row may still show another user's range.
			holder.chadianValue.setText("");
            // 差点不为空时显示区间
			if(!StringUtils.isBlank(items.get(position).almost)){
								// 差点小于10
								if(Integer.parseInt(items.get(position).almost)<10){
									
									// Parsed almost: "9" gives <10, "19" gives 10-20, "20" and
									// "30" give 20-30, and "31" gives >30; non-numeric text makes
									// parseInt throw.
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
								        
			// 性别  可能出现为null的情况，默认为男
			if (StringUtils.isBlank(items.get(position).gender)) {
				
				holder.sex.setImageResource(R.drawable.icon_male);
				
			}else{
				
				// Blank gender shows male; "1" shows male and any other integer shows female.
				holder.sex.setImageResource(Integer.parseInt(items.get(position).gender) == 1 ? R.drawable.icon_male:R.drawable.icon_female);
			}

			// 绘制头像
			if (StringUtils.isBlank(items.get(position).icon)) {
				
				holder.avatar.setImageResource(R.drawable.content_img_user);
				
			} else {
				
				// context is cast to Activity for ImageLoader, so the adapter must be built with
				// an Activity.
				ImageLoader.load(items.get(position).icon, items.get(position), holder.avatar, (Activity)context, new FavoriteAddResultSetter(this));
				
			}
			
			// 关注
			holder.followButton.setOnClickListener(new FavoriteAddAttentionListener(this, position));
			
			// 状态
			if(3==items.get(position).status || 2==items.get(position).status){
            	
            	// Status 2 or 3 counts as followed and shows 已关注 in grey; any other status shows
            	// 加关注.
            	holder.followButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
            	holder.followButton.setTextColor(Color.parseColor("#8f8f8f"));
            	holder.followButton.setText("已关注");
            	// Must follow setOnClickListener above, which makes the view clickable again.
            	holder.followButton.setClickable(false);
            	
            }else {
            	
				holder.followButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
				holder.followButton.setTextColor(Color.parseColor("#ffffff"));
				holder.followButton.setText("加关注");
				holder.followButton.setClickable(true);
            	
            }
			
			return convertView;
		}
		

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfavorite);

		setupTitleBar();
	       
        /*** 获取Activity传来的参数 ***/
        intent = getIntent();
        
        // source
        type = intent.getStringExtra("type");
        userId = intent.getStringExtra("userId");
		
		// setupTitle reads type, so it must run after the extras are read.
		setupTitle();
		
		initView();
        
        if(type.equals("friend")) {
        	
        	loadFriends();
        	
        } else if(type.equals("favorite")) {
        		
        	loadFavorites(type, userId);
        	
        }else if(type.equals("Ta_favorite")){
        	
        	loadFavorites("favorite", userId);
        }
        
        afterInit();
		
	}

	private void afterInit() {
		

	}
}
