/*
 * Shows one reward record (nickname, time, amount, message, avatar) as the header of a message
 * list and loads that reward's messages on a worker thread. LoadCommentsThread and
 * SendCommentThread each run a request and post the result to handler20, under what codes 1000 and
 * 1001, only when the request succeeds. The order of calls in onCreate matters: views are bound
 * first, then the reward is read from the intent, and only then is the header filled and loading
 * started.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyMessage;
import com.fenrenix.golf.entity.CaddyReward;
import com.fenrenix.golf.request.CaddyMessageListRequest;
import com.fenrenix.golf.request.SendCaddyMessageRequest;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.adapter.CaddyMessageAdapter;

import java.util.ArrayList;

/**
 * 打赏的留言
 *
 */
public class CaddyRewardsMessageActivity extends BaseActivity {

	ListView messageList;
	CaddyReward reward;
	CaddyMessage message;
	String talkId = "";
	ArrayList<CaddyMessage> messages = new ArrayList<CaddyMessage>();
	CaddyMessageAdapter adapter;
	ImageView arrowImage;							//箭头图片
	
	private RelativeLayout rewardLayout;			//打赏布局
	private RoundAngleImageView avatarView;			//头像
	private ImageDisplayer imageLoader;				//图片加载器
	private TextView nameText;						//球童名称控件
	private TextView timeText;						//时间
	private TextView moneyText;						//打赏金额
	private TextView contentText;					//内容
	private View headView;							//头部布局
	EditText inputEdit;								//输入框
	private Button sendButton;						//发送按钮


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_rewards_message);
		
		// initView must come first because fillRewardInfo writes into the views it binds;
		// loadRewardFromIntent must come before fillRewardInfo and loadMessages because both read
		// reward.
		initView();
		loadRewardFromIntent();
		fillRewardInfo();
		setTitleBar();
		loadMessages();
		setListeners();
		bindTitleIds();
	}
	
	
	/**
	 * 绑定id
	 */
	private void bindTitleIds() {
		int ids[] = { R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout, R.id.left_button,
			R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}
	
	
	/**
	 * 初始化控件
	 */
	private void initView()
	{
		
		//---------图片---------
		imageLoader = new ImageDisplayer(this, R.drawable.bg_golfcaddy_loading);
		//---------------------
		
		//头部布局
		headView = getLayoutInflater().inflate(R.layout.activity_caddy_rewards_head_view, null);
		
		//打赏对象头像
		avatarView = (RoundAngleImageView)headView.findViewById(R.id.caddy_reward_icon);
		nameText = (TextView)headView.findViewById(R.id.caddy_reward_username);
		arrowImage = (ImageView)headView.findViewById(R.id.sanjiao);				//打赏内容背景图--三角
		timeText = (TextView)headView.findViewById(R.id.caddy_reward_datatime);		//打赏时间
		moneyText = (TextView)headView.findViewById(R.id.caddy_reward_money);		//打赏金额
		contentText = (TextView)headView.findViewById(R.id.caddy_mes_content);		//打赏留言内容
		
		
		//留言列表
		messageList = (ListView) findViewById(R.id.caddy_reward_message_lv);
        
        //打赏布局
        rewardLayout = (RelativeLayout)findViewById(R.id.caddy_reward_message_ra);
        
        //输入框
        inputEdit = (EditText)findViewById(R.id.caddy_message_send_et);
        
        //发送按钮
        sendButton = (Button)findViewById(R.id.caddy_message_send);
	}
	
	private class LoadCommentsThread extends Thread
	{
		@Override
		public void run() 
		{
			// The message is obtained up front but sent only when the request succeeds, so a
			// failed load posts nothing and the handler never sees a 1000.
			Message message = handler20.obtainMessage(1000);
			CaddyMessageListRequest request = new CaddyMessageListRequest(reward.get_id());
			request.execute();
			
			if (request.isSuccess())
			{
				// Replaces the activity's messages field from this worker thread with the
				// request's list, and hands that same list to the handler as obj.
				messages = (ArrayList<CaddyMessage>)request.getMessages();
				message.obj = messages;
				handler20.sendMessage(message);
			}
		}
	}
	
	
	/**
	 * Created by the field initializer during construction, before onCreate runs, so it already
	 * exists when either thread posts to it.
	 */
	private Handler handler20 = new CaddyRewardsMessageHandler(this);
	
	
	/**
	 * 获取上个页面的内容
	 */
	private void loadRewardFromIntent() {
		// Precondition: the launching intent carries a CaddyReward under "caddyReward"; without it
		// reward stays null and fillRewardInfo fails on its first read.
		reward = (CaddyReward)getIntent().getSerializableExtra("caddyReward");
	}
	
	
	/**
	 * 对象留言信息--线程加载
	 */
	private void loadMessages() {
		Thread thread = new LoadCommentsThread();
		// The thread is handed to startThreadDialog before it is started.
		startThreadDialog(R.string.action_settings, thread);
		thread.start();
	}
	
	/**
	 * 设置监听器
	 */
	private void setListeners() {
		
		//控制发送按钮监听器
		sendButton.setOnClickListener(new CaddyRewardsSendListener(this));
		messageList.setOnItemClickListener(new CaddyRewardsMessageItemClickListener(this));
	}
	
	
	/**
	 * 设置title栏
	 */
	private void setTitleBar() {
		setTitleText("打赏留言");
		setLeftButtonText("返回",  new CaddyRewardsFinishListener(this));
	}
	
	
	/**
	 * 绑定头部数据
	 */
	private void fillRewardInfo() {
		nameText.setText(reward.getNick());
		timeText.setText(DateUtils.formatTime(reward.getCtime()));
		// The amount gets the yuan sign in front, e.g. money 20 shows as "￥20".
		moneyText.setText("￥" + reward.getMoney());
		contentText.setText(reward.getMessage());
		imageLoader.display(avatarView, reward.getIcon(), true);
		// The header was inflated with no parent in initView and becomes the list's header row
		// here.
		messageList.addHeaderView(headView);
	}
	
	
	/**
	 * 发送留言线程
	 *
	 */
	class SendCommentThread extends Thread
	{
		private CaddyMessage caddyMessage;
		
		public SendCommentThread(CaddyMessage caddyMessage)
		{
			this.caddyMessage = caddyMessage;
		}
		
		@Override
		public void run() 
		{
			// Same pattern as the loader but under what 1001: obj is the message returned by the
			// request, and nothing is posted when the request fails.
			Message message = handler20.obtainMessage(1001);
			SendCaddyMessageRequest request = new SendCaddyMessageRequest(caddyMessage);
			request.execute();
			
			if (request.isSuccess())
			{
				message.obj = request.getMessage();
				handler20.sendMessage(message);
			}
		}
	}
	
}
