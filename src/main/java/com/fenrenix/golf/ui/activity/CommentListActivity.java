/*
 * Shows a site's rating summary and its comment list, with two tabs that switch between recent and
 * top comments. At start a summary thread posts a loading message, runs the site rank request,
 * then reads the recent comments from RankInfoDao and posts them to the shared handler. A tab
 * click starts a fetch thread that reads recent or top comments from the same DAO. The handler and
 * the adapter's refresh callback are both built on this activity so they can call back into it;
 * the site id comes from the Intent extra "siteId".
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.member.RankInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.GetSiteRankProtocol;
import com.fenrenix.golf.ui.util.ListViewHeightHelper;
import com.fenrenix.golf.adapter.CommentAdapter;

import java.util.List;

public class CommentListActivity extends BaseActivity {

	/**
	 * Message codes: recentType tags the startup summary result and commentType tags every tab
	 * fetch result.
	 */
	private final int recentType = 1 ;
	private final int commentType = 2 ;
	
	//用于标识“加载中”的Handler.Message对象 
	private final int loadingWhat = 99;

	//用于标识“最新评论”的Handler.Message对象 
	private final int recentWhat = 1001;

	//用于标识“热门评论”的Handler.Message对象 
	private final int commentWhat = 1002;
	
	//---评论的id---
	private String targetId;

	//---评论适配器---
	private CommentAdapter commentAdapter;
	
	//---评论列表---
 	ListView listView;  
	
	private TextView 
	recentButton,//最近评论按钮
	commentButton,//热门评论按钮
	commentNumText,//评论段落的评论数
	allText,laneText,greenText,caddieText,clubText,cateringText;//评论段落的各个分类文本
	
	private RatingBar       
	allRating,laneRating,greenRating,  
	caddieRating,clubRating,cateringRating;//综合及各分类评分
	
	//--------------------------------------------------------------
	
	/**
	 * 展示评论小结
	 * @param list 评论集合
	 */
	void showRankInfo(List<RankInfo> list) {
		
		// The summary ratings come only from the first entry; the handler passes only a non-empty
		// list.
		allRating.setRating(list.get(0).rank);
		laneRating.setRating(list.get(0).lrank);
		greenRating.setRating(list.get(0).frank);
		caddieRating.setRating(list.get(0).crank);
		clubRating.setRating(list.get(0).hrank);
		cateringRating.setRating(list.get(0).erank);
		
		// The count is the list size, so a list of 12 entries reads 共12条评论.
		commentNumText.setText("共" + list.size() + "条评论");
	}
	
	/**
	 * 展示所有评论
	 * @param rankInfos 评论集合
	 */
	void showCommentList(List<RankInfo> rankInfos) {
		// The first call creates and attaches the adapter; later calls swap the data in place and
		// notify, so the list keeps one adapter.
		if(commentAdapter==null){
			commentAdapter = new CommentAdapter(this,rankInfos,callback);
			listView.setAdapter(commentAdapter);
		}else{
			commentAdapter.setRankInfos(rankInfos);
			commentAdapter.notifyDataSetChanged();
		}
		// Resizes the list to fit its rows after each update, so it must run after the data change
		// above.
		ListViewHeightHelper heightHelper = new ListViewHeightHelper();
		heightHelper.fitHeightToContent(listView);
	}

	//初始化“最新评论”和热门评论”-选择按钮
	private void setTabListeners() {
		recentButton.setOnClickListener(new TabClickListener());
		commentButton.setOnClickListener(new TabClickListener());
		// Recent starts selected, matching the recent list the startup thread loads.
		recentButton.setSelected(true);
	}

	private void hideDefaultViews() {
		addPreDrawListeners(new int[] {
				//----头部----
				R.id.title_commentlist,//底层ViewGroup
				R.id.left_button,//‘返回’按钮
				R.id.common_title_relativeLayout,//标题
				R.id.title_right_switch, //预定义的右选择组
				//----头部选择按钮----
				R.id.choose_recently_button,//最近评论按钮
				R.id.choose_comment_button, //热门评论按钮
				//----评论数与分割线----
				R.id.comment_num_text, 
				R.id.comment_list_line_1, 
				//----综合----
				R.id.comment_all_layout,  R.id.comment_all_text,
				//----球道----
				R.id.comment_lane_layout, R.id.comment_lane_text,
				//----果岭----
				R.id.comment_green_layout,   R.id.comment_green_text, 
				//----球童----
				R.id.comment_caddie_layout,R.id.comment_caddie_text, 
				//----球会----
				R.id.comment_club_layout,R.id.comment_club_text, 
				//----餐饮----
				R.id.comment_catering_layout,R.id.comment_catering_text,
				});
	}
	
	private void bindViews() {
		//----头部选择按钮----
		recentButton = (TextView) findViewById(R.id.choose_recently_button);
		commentButton = (TextView) findViewById(R.id.choose_comment_button);
		//----评论数----
		commentNumText = (TextView) findViewById(R.id.comment_num_text);
		//----小结评分----
		allRating =  (RatingBar) findViewById(R.id.comment_all_ratingbar);
		laneRating =  (RatingBar) findViewById(R.id.comment_lane_ratingbar);
		greenRating =  (RatingBar) findViewById(R.id.comment_green_ratingbar);
		caddieRating =  (RatingBar) findViewById(R.id.comment_caddie_ratingbar);
		clubRating =  (RatingBar) findViewById(R.id.comment_club_ratingbar);
		cateringRating =  (RatingBar) findViewById(R.id.comment_catering_ratingbar);
		//----全部评论列表----
		listView = (ListView) findViewById(R.id.comment_listView); 
		//----小结文本----
		allText = (TextView) findViewById(R.id.comment_all_text);
		laneText = (TextView) findViewById(R.id.comment_lane_text);
		greenText = (TextView) findViewById(R.id.comment_green_text);
		caddieText = (TextView) findViewById(R.id.comment_caddie_text);
		clubText = (TextView) findViewById(R.id.comment_club_text);
		cateringText = (TextView) findViewById(R.id.comment_catering_text);
		listView.setFocusable(false);
	}
	
	/**
	 * 评论适配器的回调
	 */
	private Handler.Callback callback = new CommentRefreshCallback(CommentListActivity.this);

	/**
	 * “最近评论”/“热门评论”按钮的点击监听器
	 */
	private class TabClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Thread fetchThread = null;//线程
			int id = v.getId();
			switch (id) {
			case R.id.choose_recently_button://---最近按钮
				recentButton.setSelected(true);
				commentButton.setSelected(false);
				// The selected tab becomes unclickable so repeated taps on it do not start another
				// fetch; the other tab is enabled again.
				recentButton.setClickable(false);//按钮可触性
				commentButton.setClickable(true);
				fetchThread = new CommentFetchThread(recentWhat,targetId);//获取最近评论-线程
				break;
			case R.id.choose_comment_button://---热门按钮
				commentButton.setSelected(true);
				recentButton.setSelected(false);
				commentButton.setClickable(false);//按钮可触性
				recentButton.setClickable(true);
				fetchThread = new CommentFetchThread(commentWhat,targetId);//获取热门评论-线程
				break;
			// Clicks from any other view return before any thread or dialog is created.
			default:
				return;
			}
			// The dialog is tied to the thread before it starts.
			startThreadDialog(R.string.common_waiting_please, fetchThread);
			fetchThread.start();
		}
	}


	/**
	 * 获取“热门评论”/“最近评论”的线程类
	 */
	private class CommentFetchThread extends Thread {
		/**
		 * Holds recentWhat or commentWhat, not recentType or commentType.
		 */
		int	type = 0;
		//---属性id---
		String targetId;
		/**
		 * 构造方法
		 * @param type 评论类型
		 */
		public CommentFetchThread(int type,String targetId) {
			this.type = type;
			this.targetId = targetId;
		}
		
		public void run() {
			List<RankInfo> list = null;
			
			//获取“评论信息集合”-并按是“最近评论”还是“热门评论”
			//1---最近评论
			if(type == recentWhat){
				list = RankInfoDao.findRecentRanks(targetId);
			}else if(type == commentWhat){
				//2—--最热评论
				list = RankInfoDao.findTopRanks(targetId);
			}
			 
			Message msg = new Message();
			// Both tabs post with what set to commentType, so the code does not tell recent from
			// top; the type only chooses which DAO query ran.
			msg.what = commentType;
			msg.obj = list;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 获取评论小结的线程类
	 */
	private class RankLoadThread extends Thread {
	//---属性id---
		String targetId;
		/**
		 * 构造方法
		 */
		public RankLoadThread(String targetId) {
			this.targetId = targetId;
		}
		
		public void run() {
			// Before the blocking request, posts the loading message carrying this thread,
			// matching how other screens tie a waiting dialog to a thread.
			Message msgInit = handler.obtainMessage(loadingWhat);
			msgInit.obj = RankLoadThread.this;
			handler.sendMessage(msgInit);
			BaseRequest request = new GetSiteRankProtocol(targetId);
			request.execute();
			// The local read runs unless the request failed with an invalid token, so a failure
			// for another reason still shows whatever RankInfoDao already holds.
			if(request.isSuccess()||!request.isTokenInvalid()){
				//读取最近的评论列表
				List<RankInfo> rankInfos = RankInfoDao.findRecentRanks(targetId);
				 
				Message msg = new Message();
				msg.what = recentType;
				msg.obj = rankInfos;
				handler.sendMessage(msg);
			}else{
				 Message msg = new Message();
				 // An invalid token posts code 2024 with no data.
				 msg.what = 2024;
				 handler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Initialised with the instance before onCreate runs, so it exists before any thread can post.
	 */
	private Handler handler = new CommentListHandler(this);
	
	
	
	/**
	 *  评论-填充界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list_activity);
		setupTitleBar();//设置自定义标题栏
		hideDefaultViews();
		bindViews();
		
		setTabListeners();
		// Must be read before the summary thread is built, since the thread copies the id in its
		// constructor.
		targetId = getIntent().getStringExtra("siteId");
		// The summary load posts its own waiting dialog (loadingWhat) to the handler.
		Thread rankSiteThread = new RankLoadThread(targetId);
		rankSiteThread.start();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar(){
		setTitleText("评论详情");//预定义的标题
		setLeftButtonText("返回", new CommentBackListener(this));
	}


}
