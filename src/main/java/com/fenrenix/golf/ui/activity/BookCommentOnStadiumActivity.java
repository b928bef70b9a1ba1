/*
 * Lets a member rate a golf course on six star bars and add free text. onCreate binds the views,
 * reads the stored login token and the course id from the intent, gives each rating bar its own
 * listener, sets the submit listener, then starts LoadCommentThread. The worker threads run the
 * network requests off the main thread and report only through handler messages. bindComment fills
 * the bars and text box from a loaded map. Views must be bound before listeners are attached or
 * any data is bound, and onCreate keeps that order.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.SiteRankRequest;
import com.fenrenix.golf.request.SiteRequest;
import com.fenrenix.golf.request.SubmitSiteRankProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 球场点评界面
 * 
 */
public class BookCommentOnStadiumActivity extends BaseActivity {
	
	//  点评数据
	Map<String , String> ratingsMap = new HashMap<String, String>();
	
	//  发布点评后的返回状态
	private final int msgSubmitSuccess = 20;
	private final int msgUnknown = 99;
	private final int msgUpdateSuccess = 22;
	
	//  获取点评数据的回调标识
	private final int msgLoadCommentConst = 23;
	
	private RatingBar allRatingBar;  //  总评分
	private RatingBar laneRatingBar;  //  球道评分
	private RatingBar greenRatingBar;  //  果岭评分
	private RatingBar caddieRatingBar;  //  球童评分
	private RatingBar clubRatingBar;  //  会所评分
	private RatingBar cateringRatingBar;  //  餐饮评分
	
	EditText contentEditText;  //  评论内容
	private TextView submitButton;  //  发布按钮
	
	String siteId;
	String memberAuth;
	
	int rankAll;
	int rankLane;
	int rankGreen;
	int rankCaddie;
	int rankClub;
	int rankCatering;
	
	/**
	 * Starts true; bindComment clears it when the loaded rank is "-1".
	 */
	boolean isNewComment = true;
	
	/**
	 * Every worker thread in this class posts its result here. It is created with the activity, so
	 * it exists before onCreate starts LoadCommentThread.
	 */
	private Handler handler = new BookCommentMessageHandler(this);
	
	//  绑定点评到控件中
	void bindComment(Map<String , String> ratings)
	{
		// Expects the keys rank, lrank, frank, crank, hrank, erank and comment; a missing rank
		// throws NullPointerException here. A rank of "-1" is replaced, along with every category,
		// by "0", and the comment by an empty string, so the parses below never see it.
		if(ratings.get("rank").equals("-1"))  //  用户未点评过
		{
			isNewComment = false;
			ratings.put("rank", "0");
			ratings.put("lrank", "0");
			ratings.put("frank", "0");
			ratings.put("crank", "0");
			ratings.put("hrank", "0");
			ratings.put("erank", "0");
			ratings.put("comment", "");
		}
		
		// Each string becomes a float star value, e.g. "4" sets four stars. A non-numeric value
		// throws NumberFormatException and a missing key throws NullPointerException. The keys map
		// as lrank to lane, frank to green, crank to caddie, hrank to club and erank to catering.
		allRatingBar.setRating(Float.parseFloat(ratings.get("rank")));
		laneRatingBar.setRating(Float.parseFloat(ratings.get("lrank")));
		greenRatingBar.setRating(Float.parseFloat(ratings.get("frank")));
		caddieRatingBar.setRating(Float.parseFloat(ratings.get("crank")));
		clubRatingBar.setRating(Float.parseFloat(ratings.get("hrank")));
		cateringRatingBar.setRating(Float.parseFloat(ratings.get("erank")));
		// Surrounding spaces are trimmed before display; a missing comment key throws here.
		contentEditText.setText(ratings.get("comment").toString().trim());
	}
	
	private void setupViewIds()
	{
		// Hands the base class the title bar ids and every rating bar id in one array.
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
        		R.id.left_button, R.id.right_button,
        		R.id.right_little_button, R.id.ll_comment_on_all_tv_rat,
        		R.id.comment_on_all_ratingbar, R.id.comment_on_lane_ratingbar,
        		R.id.comment_on_green_ratingbar, R.id.comment_on_caddie_ratingbar,
        		R.id.comment_on_club_ratingbar,
        	   	R.id.comment_on_catering_ratingbar});
	}
	
	//  绑定控件
	private void bindViews()
	{
		// Must run before listener setup and before bindComment, since both dereference these
		// fields.
		submitButton =  (TextView) this.findViewById(R.id.bt_comment_on_submit);
		contentEditText = (EditText) this.findViewById(R.id.et_comment_on_content);
		allRatingBar = (RatingBar) this.findViewById(R.id.comment_on_all_ratingbar);
		caddieRatingBar = (RatingBar) this.findViewById(R.id.comment_on_caddie_ratingbar);
		cateringRatingBar = (RatingBar)this.findViewById(R.id.comment_on_catering_ratingbar);
		clubRatingBar = (RatingBar)this.findViewById(R.id.comment_on_club_ratingbar);
		greenRatingBar = (RatingBar) this.findViewById(R.id.comment_on_green_ratingbar);
		laneRatingBar = (RatingBar)this.findViewById(R.id.comment_on_lane_ratingbar);
	}
	
	//  标题栏初始化信息
	private void setupTitleBar()
	{
		this.setTitleText(this.getResources().getString(R.string.comment_on_title_tv));
		this.setLeftButtonText(this.getResources().getString(R.string.common_back_button), new BookCommentCloseListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_comment_on_stadium);
		bindViews();
		setupTitleBar();
		this.setupViewIds();
		
		// Falls back to an empty string when no login token is stored.
		memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		
		Intent intent = getIntent();
		// Null if the extra is absent; it is passed on to LoadCommentThread unchanged.
		siteId = intent.getStringExtra("siteId");
		intent.getStringExtra("name");
		
		// Each bar gets its own listener object, and every listener is given this activity.
		allRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		caddieRatingBar.setOnRatingBarChangeListener(new BookCommentRatingListener(this));
		cateringRatingBar.setOnRatingBarChangeListener(new BookCommentCateringRatingListener(this));
		clubRatingBar.setOnRatingBarChangeListener(new BookCommentClubRatingListener(this));
		greenRatingBar.setOnRatingBarChangeListener(new BookCommentGreenRatingListener(this));
		laneRatingBar.setOnRatingBarChangeListener(new BookCommentLaneRatingListener(this));
		
		//  设置监听
		submitButton.setOnClickListener(new BookCommentSubmitClickListener(this));
		
		// Started last, once every view and listener is in place.
		new LoadCommentThread(siteId).start();  //  获取评论数据;
	}
	
	//  延时后关闭异步提示框
	class DelayedRefreshThread extends Thread
	{
		private int delayMillis;
		
		public DelayedRefreshThread(int delayMillis)
		{
			this.delayMillis = delayMillis;
		}
		
		/**
		 * Sleeps for delayMillis on this background thread, then calls dismissAsyncDialog; an
		 * interrupt skips the dismissal and only prints the trace.
		 */
		public void run()
		{
			try 
			{
				Thread.sleep(delayMillis);
				
				//  取消异步提示框
				dismissAsyncDialog();
				
			} catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
			
			super.run();
		}
	};
	
	//  获取之前点评
	private class LoadCommentThread extends Thread
	{
		String siteId;
		
		public LoadCommentThread(String siteId)
		{
			this.siteId = siteId;
		}
		
		@Override
		public void run()
		{
			// The message is obtained up front but sent only on success, so a failed load posts
			// nothing.
			Message msg = handler.obtainMessage(msgLoadCommentConst); 
			SiteRequest request = new SiteRequest(siteId);
			request.execute();
			
			if(request.isSuccess())
			{
				// obj carries whatever getSiteParams returns.
				msg.obj = request.getSiteParams();
				handler.sendMessage(msg);
			}
		}
	}
	
	// 用户发布点评
	class SubmitCommentThread extends Thread
	{
		/**
		 * The token, course and scores are captured at construction, so later changes to the
		 * activity's fields do not alter a submission that is already running.
		 */
		private String memberAuth;
		private String siteId;
		
		private int rankAll;
		private int rankLane;
		private int rankGreen;
		private int rankCaddie;
		private int rankClub;
		private int rankCatering;
		private String comment;
			
		public SubmitCommentThread(String memberAuth, String siteId, int rankAll,
				int rankLane, int rankGreen, int rankCaddie, int rankClub,
				int rankCatering, String comment) {
			
			this.memberAuth = memberAuth;
			this.siteId = siteId;
			this.rankAll = rankAll;
			this.rankLane = rankLane;
			this.rankGreen = rankGreen;
			this.rankCaddie = rankCaddie;
			this.rankClub = rankClub;
			this.rankCatering = rankCatering;
			this.comment = comment;
		}

		@Override
		public void run() 
		{
			BaseRequest request = new SiteRankRequest(memberAuth, siteId, rankAll, rankLane, 
					rankGreen, rankCaddie, rankClub, rankCatering, comment);
			request.execute();
			
			Message message;
			
			// There are three outcomes. Success posts msgSubmitSuccess. An invalid token posts
			// what 2024 with no payload. Any other failure posts what 2023, with arg1 set to the
			// request's error message id.
			if(request.isSuccess())
			{
				message = handler.obtainMessage(msgSubmitSuccess);
			}
			else
			{
				if(request.isTokenInvalid())
				{
					// Built with new Message instead of being obtained from the handler. It is
					// sent, and the method returns early, so the shared send at the end is
					// skipped.
					message = new Message();
					message.what = 2024;
					handler.sendMessage(message);
					return;
				}
				
				message = handler.obtainMessage(2023);
				message.arg1 = request.getErrorMessageId();
			}
				
			handler.sendMessage(message);
		}	
	}
	
	//  修改服务器上的点评
	class UpdateCommentThread extends Thread
	{

		/**
		 * Same capture pattern as SubmitCommentThread, but keyed by commentId instead of siteId,
		 * with five scores and no catering score.
		 */
		private String memberAuth;
		private int commentId;
		private int rankAll;
		private int rankLane;
		private int rankGreen;
		private int rankCaddie;
		private int rankClub;
		private String comment;
		
		public UpdateCommentThread(String memberAuth, int commentId,
				int rankAll, int rankLane, int rankGreen, int rankCaddie,
				int rankClub, String comment) 
		{
			super();
			this.memberAuth = memberAuth;
			this.commentId = commentId;
			this.rankAll = rankAll;
			this.rankLane = rankLane;
			this.rankGreen = rankGreen;
			this.rankCaddie = rankCaddie;
			this.rankClub = rankClub;
			this.comment = comment;
		}

		@Override
		public void run() 
		{
			BaseRequest request = new SubmitSiteRankProtocol(memberAuth, commentId, 
					rankAll, rankLane, rankGreen, rankCaddie, rankClub, comment);
			request.execute();
			Message msg = null;
			
			// Failure posts 2023 without setting arg1 and has no separate token check.
			if(request.isSuccess())
			{
				msg = handler.obtainMessage(msgSubmitSuccess);
			}
			else
			{
				msg = handler.obtainMessage(2023);
			}
			
			handler.sendMessage(msg);
		}
	}
}
