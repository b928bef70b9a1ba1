/*
 * Lists caddies for the selected city in a two-column staggered grid, with a drawer of gender and
 * evaluation filters, a popup menu and pull-to-refresh. CaddyListThread and CaddyCountThread run
 * the network requests and post to mHandler under what codes 1001 and 1003. CaddyAdapter keeps one
 * precomputed photo height per position, and that list must be rebuilt through updateData whenever
 * the adapter's caddy list changes. onActivityResult handles the city picker (request 2) and the
 * detail page's collect changes (request 110), either resetting and reloading or patching the
 * shared caddies and filteredCaddies lists in place.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.request.CaddyListRequest;
import com.fenrenix.golf.request.CaddyListRequest2;
import com.fenrenix.golf.ui.util.PullToRefreshLayout;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.ui.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 球童列表界面
 *
 */
public class CaddyUserMainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Caddies per list request; onActivityResult also branches on it, with 6 reloading the paged
	 * list and 4 reloading through CaddyCountThread.
	 */
	int pageSize = 6;
	/**
	 * Page to fetch, reset to 1 when the city changes.
	 */
	int currentPage = 1;
	/**
	 * Type passed to CaddyCountThread; reset to 1 after a city change or a collect.
	 */
	int statusType = 1;
	String city;
	String selectedCaddyId;
	/**
	 * Filter codes sent with every list request; 0 pairs with the unlimited radio buttons, since
	 * the city-change reset sets both together.
	 */
	int evaluateFilter = 0;
	int genderFilter = 0;
	
	/**
	 * Set to true just before the reload that follows a city change.
	 */
	boolean refreshPending = false;
	boolean isRefreshing = false;
	
	/**
	 * caddies is the full list the adapter shows when pageSize is 6; after an uncollect with
	 * pageSize 4 the adapter is switched to filteredCaddies.
	 */
	List<Caddy> caddies = new ArrayList<Caddy>();
	List<Caddy> filteredCaddies = new ArrayList<Caddy>();
	CaddyAdapter caddyAdapter;
	PullToRefreshLayout refreshLayout;
	RecyclerView caddyList;
	private RelativeLayout leftMenuLayout;		//左侧布局
	DrawerLayout drawerLayout;					//抽屉布局
	RelativeLayout filterLayout;				//筛选布局
	LinearLayout  searchLayout;					//搜索布局
	
	PopupWindow popupWindow;
	RelativeLayout noCaddyLayout;				//无球童布局
	ImageView noCaddyImage;						//无球童图片
	
	RelativeLayout genderFilterLayout;					//性别筛选布局
	RadioButton genderUnlimitedRadio;					//性别--不限
	RadioButton genderMaleRadio;							//性别--男
	RadioButton genderFemaleRadio;						//性别女
	RelativeLayout evaluateFilterLayout;				//评价筛选
	RadioButton evaluateUnlimitedRadio;					//评价--不限
	RadioButton evaluateServerRadio;						//评价--服务规范
	RadioButton evaluateCycloidRadio;					//评价--车线好
	RadioButton evaluateFaceRadio;						//评价--相貌好
	RadioButton evaluateNatureRadio;						//评价--性格好
	RadioButton evaluateMuscleRadio;						//评价--肌肉好
	TextView filterCancelText;							//筛选取消
	TextView filterOkText;								//筛选确定
	private RadioGroup caddyRadioGroup;							//球童radiogroup
	
	/**
	 * Built by the field initializer before onCreate, so threads started from onCreate already
	 * have a handler to post to.
	 */
	private Handler mHandler = new CaddyUserMainHandler(this);

	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar() {
		setLeftButtonText("返回", new CaddyUserMainCloseListener(this));
		setRightButton();
		setTitleText(city);
	}
	
	/**
	 * 初始化popupwindow
	 */
	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View pupWindowView = layoutInflater.inflate(R.layout.popwindow_caddy, null, true);
		TextView textView2 = (TextView) pupWindowView.findViewById(R.id.textView2);	//邀请有奖
		TextView textView3 = (TextView) pupWindowView.findViewById(R.id.textView3);	//面对面赞赏
		
		//隐藏
		textView2.setVisibility(View.GONE);
		
		// textView2 stays hidden, yet it still gets its text and share listener, so showing it
		// again needs only a visibility change.
		textView2.setText("邀请有奖");
		textView2.setOnClickListener(new CaddyUserMainShareListener(this));
		textView3.setText("面对面赞赏");		
		textView3.setOnClickListener(new RewardSelectClickListener(this));
		
		// 点击外部可关闭弹窗
		popupWindow = new PopupWindow(pupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		// A background drawable, even a transparent one, is what lets a PopupWindow react to
		// outside touches on older platforms; together with focusable and outside-touchable, a tap
		// outside dismisses it.
		ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(colorDrawable);

		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		pupWindowView.setOnTouchListener(new CaddyUserTouchListener(this));
	}

	/**
	 * The thread copies city, page size and both filters when it is built, so filter changes made
	 * after this call do not affect the request; it is started before being handed to
	 * startThreadDialog.
	 */
	final void loadCaddies(int page) {
		Thread thread = new CaddyListThread(city, pageSize, page, "",genderFilter,evaluateFilter);
		thread.start();
		startThreadDialog(R.string.common_waiting_please, thread);
	}

	/**
	 * Requests the count list with an empty keyword for the given type and the current city.
	 */
	final void loadCaddyCount(int statusType) {
		Thread thread = new CaddyCountThread(statusType, "");
		thread.start();
		startThreadDialog(R.string.common_waiting_please, thread);
	}

	private void setRightButton() {
		Button rbtn = (Button) findViewById(R.id.right_button);
		rbtn.setVisibility(View.VISIBLE);
		rbtn.setBackgroundResource(R.drawable.btn_talk_more);
		rbtn.setOnClickListener(new CaddyUserMenuClickListener(this));
	}

	class CaddyCountThread extends Thread {
		private int type;
		private String keyword;

		public CaddyCountThread(int type, String keyword) {
			this.type = type;
			this.keyword = keyword;
		}

		@Override
		public void run() {
			// The message is sent even when the request fails, so a failure reaches the handler as
			// what 1003 with obj left null.
			Message message = mHandler.obtainMessage(1003);

			CaddyListRequest2 request = new CaddyListRequest2(type, city, keyword);
			request.execute();

			if (request.isSuccess()) {
				message.obj = request.getCaddies();
			}

			mHandler.sendMessage(message);
		}
	}

	class CaddyListThread extends Thread {
		/**
		 * These fields shadow the activity's fields of the same names and hold the values captured
		 * at construction.
		 */
		private String city;
		private int pageSize;
		private String keyword;
		private int page;
		private int genderFilter;
		private int evaluateFilter;

		public CaddyListThread(String city, int pageSize, int page, String keyword,int genderFilter,int evaluateFilter) {
			this.city = city;
			this.pageSize = pageSize;
			this.page = page;
			this.keyword = keyword;
			this.genderFilter = genderFilter;
			this.evaluateFilter = evaluateFilter;
		}
		@Override
		public void run() {
			// As with the count thread, failure still posts what 1001, with a null obj.
			Message message = mHandler.obtainMessage(1001);
			CaddyListRequest request = new CaddyListRequest(city, pageSize, page, keyword,this.genderFilter,evaluateFilter);
			request.execute();

			if (request.isSuccess()) {
				message.obj = request.getCaddies();
			}
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Binds caddies to grid cells; onBindViewHolder reads imageHeights by position, so
	 * imageHeights needs an entry for every caddy before any binding happens.
	 */
	class CaddyAdapter extends RecyclerView.Adapter<CaddyAdapter.CaddyViewHolder> {
		Context context = null;

		private LayoutInflater inflater = null;
		List<Caddy> caddies;
		ImageDisplayer imageLoader, coachImageLoader;

		private List<Double> imageHeights = new ArrayList<Double>();

		CaddyViewHolder viewHolder;
		final CaddyUserMainActivity activity = CaddyUserMainActivity.this;

		private Drawable femaleIcon = getResources().getDrawable(R.drawable.caddy_female);
		private Drawable maleIcon = getResources().getDrawable(R.drawable.caddy_male);

		public CaddyAdapter(Context context, List<Caddy> caddies) {
			inflater = LayoutInflater.from(context);
			this.context = context;
			this.caddies = caddies;

			//---------------图片加载器------------
			imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);
			
			coachImageLoader = new ImageDisplayer(context, R.drawable.coach_icon);
			
			
			//----------------------------
			int iconWidth = femaleIcon.getMinimumWidth();
			int iconHeight = femaleIcon.getMinimumHeight();
			// setCompoundDrawables draws a drawable within its own bounds, so each icon's bounds
			// are set to its minimum size here; with empty bounds the gender icon would not show.
			femaleIcon.setBounds(0, 0, iconWidth, iconHeight);
			
			 iconWidth = maleIcon.getMinimumWidth();
			iconHeight = maleIcon.getMinimumHeight();
			maleIcon.setBounds(0, 0, iconWidth, iconHeight);

			//--------------控制摄影头像显示高度---------------------
			int windowsWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getWidth();
			int caddyWidth = windowsWidth / 2 - 5;

			// Builds one height per caddy in the initial list, scaling each photo to the column
			// width.
			for (int i = 0; i < caddies.size(); i++) {
				double zoom = caddyWidth / (caddies.get(i).img_width);
				imageHeights.add(zoom * caddies.get(i).img_height);
			}
		}

		class CaddyViewHolder extends RecyclerView.ViewHolder {
			public TextView countText = null;
			public RelativeLayout labelLayout = null;
			public TextView siteNameText = null;
			public TextView nameText = null;
			public TextView labelText = null;
			public ImageView photoImage = null;
			public ImageView collectImage = null;

			public CaddyViewHolder(View view) {
				super(view);
				this.countText = (TextView) view.findViewById(R.id.item_caddyuser_pubuadapter_count);
				this.labelText = (TextView) view.findViewById(R.id.caddy_label);
				this.labelLayout = (RelativeLayout) view.findViewById(R.id.caddy_label_relativelayout);
				this.siteNameText = (TextView) view.findViewById(R.id.item_caddyuser_sitename);
				this.nameText = (TextView) view.findViewById(R.id.item_caddy_name);
				this.photoImage = (ImageView) view.findViewById(R.id.item_caddyuser_pubuadapter_image);
				this.collectImage = (ImageView) view.findViewById(R.id.item_caddyuser_pubuadapter_image_collect);
			}
		}

		/**
		 * 整页刷新
		 * 
		 * @param context
		 * @param caddies
		 */
		public void updateData(Context context, List<Caddy> caddies) {
			inflater = LayoutInflater.from(context);
			this.context = context;
			// Keeps the passed list itself, not a copy; callers follow this with
			// notifyDataSetChanged.
			this.caddies = caddies;
			int windowsWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getWidth();
			// Column width is half the screen minus 10 px, and each height keeps the photo's
			// aspect ratio: on a 1080 px screen the width is 530, and a 400 x 600 photo gets 530 /
			// 400.0 * 600 = 795.0.
			int caddyWidth = windowsWidth / 2 - 10;
			int p = 0;

			// Cleared first so that index i again matches position i of the new list.
			imageHeights.clear();

			for (int i = 0; i < caddies.size(); i++) {
				p = caddies.get(i).img_width;
				imageHeights.add(caddyWidth / (double) p * caddies.get(i).img_height);
			}
		}

		@Override
		public int getItemCount() {
			return caddies.size();
		}

		@Override
		public CaddyViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
			View rootView = inflater.inflate(R.layout.item_caddyusermain_pubuadapter, viewGroup, false);
			viewHolder = new CaddyViewHolder(rootView);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(CaddyViewHolder holder, final int position) {

			int windowsWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getWidth()/2;
			Drawable drawable = null;
			ViewGroup.LayoutParams para = holder.photoImage.getLayoutParams();
			
			// Rounds up, so a computed 795.2 gives a 796 px view that is never shorter than the
			// scaled photo.
			para.height = (int) Math.ceil( imageHeights.get(position).doubleValue());

			holder.photoImage.setLayoutParams(para);
			
			holder.countText.setText("" + caddies.get(position).collect_num); 			//收藏数
			holder.nameText.setText(caddies.get(position).name);						//球童的名字
			
			// Gender 0 picks the female icon; any other value picks the male one.
			drawable = caddies.get(position).gender==0?femaleIcon:maleIcon;
			holder.nameText.setCompoundDrawables(null, null, drawable, null);			//性别图标
			holder.nameText.setCompoundDrawablePadding(5);
			
			if (!caddies.get(position).caddyLabel.isEmpty()) {
				holder.labelLayout.setVisibility(View.VISIBLE);					//球童标签显现
				// Commas become two spaces, e.g. "a,b" shows as "a  b"; an empty label hides the
				// label row entirely.
				if (caddies.get(position).caddyLabel.contains(",")) {
					holder.labelText.setText(caddies.get(position).caddyLabel.replace(",", "  "));		// 替换掉“,”
				} else {
					holder.labelText.setText(caddies.get(position).caddyLabel);
				}
			} else { 															//当球童标签为""
				holder.labelLayout.setVisibility(View.GONE);
			}
			holder.siteNameText.setText(caddies.get(position).shortName);				//球场简称

			// The listener receives the adapter and the bound position.
			holder.itemView.setOnClickListener(new CaddyUserItemClickListener(this, position));//条目点击

			//判断是否被收藏
			holder.collectImage.setBackgroundResource(caddies.get(position).is_collect == 1 ? 
					R.drawable.caddy_mian_collect : R.drawable.caddy_main_uncollect );		
			
			// is_collect 1 shows the collected icon and any other value shows the uncollected one;
			// img_url can hold several comma-separated URLs and only the part before the first
			// comma is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
			if (caddies.get(position).img_url.contains(",")) 			//加载球童照片
			{
				imageLoader.display(holder.photoImage, caddies.get(position).img_url.substring(0, caddies.get(position).img_url.indexOf(",")), false);
			} else {
				imageLoader.display(holder.photoImage, caddies.get(position).img_url, false);
			}
		}
	}

	
	/**
	 * Must run after initMainViews, since it registers a listener on drawerLayout, which
	 * initMainViews assigns; each radio button gets its own listener instance.
	 */
	private void initView(){
		//筛选布局
		genderFilterLayout = (RelativeLayout)findViewById(R.id.caddy_filter_gender_relative);
		genderUnlimitedRadio = (RadioButton)findViewById(R.id.gender_unlimited);
		genderMaleRadio = (RadioButton)findViewById(R.id.gender_male);
		genderFemaleRadio = (RadioButton)findViewById(R.id.gender_female);
		
		evaluateFilterLayout = (RelativeLayout)findViewById(R.id.caddy_filter_evaluate_relative);
		evaluateUnlimitedRadio = (RadioButton)findViewById(R.id.evaluate_unlimited);
		evaluateServerRadio = (RadioButton)findViewById(R.id.evaluate_server);
		evaluateCycloidRadio = (RadioButton)findViewById(R.id.evaluate_cycloid);
		evaluateFaceRadio = (RadioButton)findViewById(R.id.evaluate_face);
		evaluateNatureRadio = (RadioButton)findViewById(R.id.evaluate_nature);
		evaluateMuscleRadio = (RadioButton)findViewById(R.id.evaluate_muscle);
		
		filterCancelText = (TextView)findViewById(R.id.shai_xuan_cancle);
		filterOkText = (TextView)findViewById(R.id.shai_xuan_ok);
		
		genderMaleRadio.setOnCheckedChangeListener(new CaddyUserCheckedListener(this));
		genderFemaleRadio.setOnCheckedChangeListener(new CaddyUserFemaleCheckListener(this));
		genderUnlimitedRadio.setOnCheckedChangeListener(new CaddyUserCheckListener(this));
		
		evaluateUnlimitedRadio.setOnCheckedChangeListener(new CaddyUserEvaluateUnlimitedListener(this));
		evaluateServerRadio.setOnCheckedChangeListener(new CaddyUserEvaluateServerListener(this));
		evaluateCycloidRadio.setOnCheckedChangeListener(new CaddyUserMainCheckListener(this));
		evaluateFaceRadio.setOnCheckedChangeListener(new CaddyUserMainFaceCheckedListener(this));
		evaluateNatureRadio.setOnCheckedChangeListener(new CaddyUserMainNatureCheckListener(this));
		evaluateMuscleRadio.setOnCheckedChangeListener(new CaddyUserMainCheckedListener(this));
		
		filterCancelText.setOnClickListener(new CaddyUserFilterResetListener(this));
		filterOkText.setOnClickListener(new CaddyUserDrawerListener(this));
		
		drawerLayout.setDrawerListener(new CaddyUserMainDrawerListener(this));
		
		
		
	}
	
	
	
	private void setTitleIds() {
		// The same title ids as the other activities, plus the title background view.
		int ids[] = { R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout, R.id.left_button,
			R.id.right_button, R.id.right_little_button,R.id.common_title_backgroud};
		addPreDrawListeners(ids);
	}
	
	/**
	 * 初始化主界面控件
	 */
	private void initMainViews(){
		//无球童布局
		noCaddyLayout = (RelativeLayout)findViewById(R.id.no_caddy_ra);
		noCaddyImage = (ImageView)findViewById(R.id.no_caddy_iv);
		
		//刷新控件
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		
		//筛选图标布局
		filterLayout = (RelativeLayout)findViewById(R.id.caddy_usermain_filter);
		
		//抽屉布局
		drawerLayout = (DrawerLayout)findViewById(R.id.caddy_user_main_drawerlayout);
		
		//左侧布局
		leftMenuLayout = (RelativeLayout)findViewById(R.id.relativeLayout_left_cehua);
		
		//RadioGroup组
		caddyRadioGroup = (RadioGroup)findViewById(R.id.radioGroup_caddy);
		
		searchLayout = (LinearLayout)findViewById(R.id.search_linear);
		
		
		
		caddyRadioGroup.setOnCheckedChangeListener(new CaddyUserRadioListener(this));
		
		//球童列表
		caddyList = (RecyclerView) refreshLayout.getPullableView();
		// The RecyclerView is refreshLayout's pullable child; onCreate attaches its adapter and
		// layout manager later, and both pull directions go to CaddyUserMainRefreshListener.
		refreshLayout.setPullDownEnable(true);
		refreshLayout.setPullUpEnable(true);
		
		caddyList.setOnScrollListener(new CaddyUserMainScrollListener(this));
		//拦截左侧无事件布局不触发右侧滑动
		leftMenuLayout.setOnClickListener(new CaddyUserMainEmptyClickListener(this));
		
		refreshLayout.setOnPullListener(new CaddyUserMainRefreshListener(this));
		
		//绑定帅选布局监听器
		filterLayout.setOnClickListener(this);
		
		// The filter icon and the search bar are both routed to this activity's onClick.
		searchLayout.setOnClickListener(this);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caddyusermain_activity);
		// Defaults to 北京 when no city is stored, and the next line also turns a null into 北京.
		city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");			//获取所在城市
		city = city == null ? "北京" : city;
		
		// initMainViews must come before initView, which needs drawerLayout.
		initMainViews();
		initView();
		setupTitleBar();
		setTitleIds();

		// Online, the filter icon shows, the drawer unlocks and page 1 loads; offline, the filter
		// is hidden, the drawer is locked closed and the list is replaced by the no-network image.
		if (NetworkUtils.isNetworkAvailable(this)) {
			filterLayout.setVisibility(View.VISIBLE);
			drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED);			//设置未锁定
			loadCaddies(currentPage);
		} else {																		//无网络
			filterLayout.setVisibility(View.GONE);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);		//设置锁定
			refreshLayout.setVisibility(View.GONE);
			noCaddyLayout.setVisibility(View.VISIBLE);
			noCaddyImage.setImageResource(R.drawable.caddie_no_network_tips);
		}
		
		// The adapter wraps caddies itself, so later changes to that list appear once updateData
		// and notifyDataSetChanged are called.
		caddyAdapter = new CaddyAdapter(this, caddies);									//适配器
		caddyList.setAdapter(caddyAdapter);
		
		// Two columns, which matches the half-screen width used for the photo heights.
		StaggeredGridLayoutManager staggeredGridLayoutManager = 
				new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		caddyList.setLayoutManager(staggeredGridLayoutManager);
		caddyList.setItemAnimator(new DefaultItemAnimator());
		initPopupWindow();
	}
	
	/**
	 * 处理选择城市和球童详情页返回的结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2:
			
			//========无数据处理
			if(data==null){
				// Backing out of the picker gives no data, and the current list is then kept
				// unchanged.
				return;
			}
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				return;
			}
			//========
			
			
			city = bundle.getString("city");
			// Picking 附近 falls back to 北京; any other city, e.g. 上海, is used as is.
			city = !city.equals("附近") ? city : "北京";
			setTitleText(city);
			// A new city starts over: both lists are emptied, the page returns to 1 and both
			// filters go back to 0, with the unlimited radios checked to match.
			filteredCaddies.clear();
			caddies.clear();
			currentPage = 1;
			statusType = 1;					//刷新页面类型为第一次加载
			evaluateFilter = 0;
			genderFilter = 0;
			genderUnlimitedRadio.setChecked(true);
			evaluateUnlimitedRadio.setChecked(true);
			
			if (NetworkUtils.isNetworkAvailable(this)) 
			{
				// Reloads according to pageSize: 6 unlocks the filter drawer and reloads the paged
				// list, 4 reloads the count list, and any other value reloads nothing.
				switch (pageSize) 
				{
					case 6:
						filterLayout.setVisibility(View.VISIBLE);
						drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED);
						refreshPending = true;
						loadCaddies(currentPage);
						break;
		
					case 4:
						refreshPending = true;
						loadCaddyCount(statusType);
						break;

					default:
						break;
				}
			} 
			else 
			{
				// Same offline state as in onCreate.
				filterLayout.setVisibility(View.GONE);
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				refreshLayout.setVisibility(View.GONE);
				noCaddyLayout.setVisibility(View.VISIBLE);
				noCaddyImage.setImageResource(R.drawable.caddie_no_network_tips);
			}
			break;

		case 110:
			switch (resultCode) {
			// RESULT_OK means the caddy was collected: only the first caddy whose _id equals
			// selectedCaddyId is marked, and its count rises, e.g. 3 becomes 4.
			case RESULT_OK:																//点击了收藏
				statusType = 1;															//刷新页面类型为第一次加载
				filteredCaddies.clear();
				
				//遍历收藏的球童,并将球童设置为被收藏
				for (int i = 0; i < caddies.size(); i++) {
					if (caddies.get(i)._id.equals(selectedCaddyId)) {
						Caddy caddy = caddies.get(i);
						caddy.is_collect = 1;			
						caddy.collect_num += 1;
						caddies.set(i, caddy);
						break;
					}
				}
				// With pageSize 6 the patched list is redisplayed at once; with 4 the count list
				// is fetched again, since filteredCaddies was just cleared.
				switch (pageSize) {
				case 6:
					caddyAdapter.updateData(getApplicationContext(), caddies);
					caddyAdapter.notifyDataSetChanged();
					break;
				case 4:
					loadCaddyCount(statusType);
					break;
				default:
					break;
				}

				break;
			// 10008 means the caddy was uncollected: it is set to 2 and its count drops but never
			// below 0, e.g. 3 becomes 2 and 0 stays 0; it is also removed from filteredCaddies.
			case 10008:											//未收藏回调
				for (int i = 0; i < caddies.size(); i++) {
					if (caddies.get(i)._id.equals(selectedCaddyId)) {
						Caddy caddy = caddies.get(i);
						caddy.is_collect = 2;				//设置为未选中状态
						caddy.collect_num = (caddy.collect_num == 0 ? 0 : caddy.collect_num - 1);
						caddies.set(i, caddy);
						break;
					}
				}
				for (int i = 0; i < filteredCaddies.size(); i++) {
					if (filteredCaddies.get(i)._id.equals(selectedCaddyId)) {
						filteredCaddies.remove(i);
						break;
					}
				}

				// pageSize 6 redisplays the full list, while 4 switches the adapter to
				// filteredCaddies, which no longer holds the uncollected caddy.
				switch (pageSize) 
				{
					case 6:
						caddyAdapter.updateData(getApplicationContext(), caddies);
						caddyAdapter.notifyDataSetChanged();
						break;
					case 4:
						caddyAdapter.updateData(getApplicationContext(), filteredCaddies);
						caddyAdapter.notifyDataSetChanged();
						break;
					default:
						break;
				}

				break;
			}
			break;
		}
	}
	
	/**
	 * 触发控件监听器
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.caddy_usermain_filter:			//筛选时
			// The filter drawer opens from the end edge.
			drawerLayout.openDrawer(Gravity.END);
			 
			break;
		case R.id.search_linear:
			// Opens the search screen without waiting for a result.
			Intent searchIntent = new Intent(getApplicationContext(), CaddieSearchActivity.class);
			startActivity(searchIntent);
			break;
		}
	}
}
