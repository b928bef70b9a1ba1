/*
 * Shows the profile of a user passed in as a serialized FriendsInfo "friend" extra, with a "from"
 * string extra that tunes which buttons appear, and lets the user follow, unfollow, delete, block
 * or leave a message. onCreate sets the layout and title bar, looks up the views, then
 * populateView stores friend and fills the screen, so any later handler that reads friend.userId
 * depends on that order. Network calls run on worker threads that post MSG_* codes to handler30, a
 * CircuseeFollowHandler built around this activity. onActivityResult closes the screen after a
 * remark edit or a successful follow.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AddAttentionProtocol;
import com.fenrenix.golf.request.AddAttentionRequest;
import com.fenrenix.golf.request.CancelAttentionProtocol;
import com.fenrenix.golf.request.HoleMessageRequest;
import com.fenrenix.golf.util.StringUtils;

/**
 * 
 * 查询加关注好友的详细信息界面
 * 
 */
public class CircuseeSearchFriendDetailActivity extends BaseActivity {

	private ImageView avatarView;
	
	private TextView nicknameView;
	private TextView nicknameValueView;
	private TextView remarkView;
	private TextView favoriteCountView;
	private TextView fansCountView;
	private ImageView genderView;
	private TextView signatureView;
	private TextView relationshipView;
	private Button actionButton2;
	
	private RelativeLayout replyLayout;
	TextView replyText;
	private TextView remarkHintView;
	
	private ScrollView scrollView;
	
	Dialog relayDialog;
	
	private TextView chatReplyView;
	Button cancelButton;
	
	private String fromType;
	
	FriendsInfo friend;
	
	/**
	 * Codes posted by the worker threads to handler30, where each worker posts its OK code on
	 * success and, except the fetch thread, its FAIL code otherwise.
	 */
	private final int MSG_FETCH_FRIEND_OK = 1001;		// 获取好友信息
	private final int MSG_RESERVED = 1002;
	private final int MSG_CANCEL_ATTENTION_OK = 1004;	//取消关注
	private final int MSG_CANCEL_ATTENTION_FAIL = 1005;	
	private final int MSG_DELETE_FRIEND_OK = 1006;		// 删除好友
	private final int MSG_DELETE_FRIEND_FAIL = 1007;	
	private final int MSG_SEND_ATTENTION_OK = 1008;		// 关注后发送招呼
	private final int MSG_SEND_ATTENTION_FAIL = 1009;
	
	private Handler handler30 = new CircuseeFollowHandler(this);

	/**
	 * Runs AddAttentionProtocol for userId with an empty second argument and posts the result only
	 * on success; a failure posts nothing.
	 */
	class FetchFriendDetailThread extends Thread {
		private String userId;
		
		public FetchFriendDetailThread(String userId) {
			this.userId = userId;
		}
		
		@Override
		public void run() {
			super.run();
			AddAttentionProtocol protocol = new AddAttentionProtocol(userId, "");
			protocol.execute();
			if (protocol.isSuccess()) {
				Message message = handler30.obtainMessage(MSG_FETCH_FRIEND_OK);
				message.obj = protocol.getResult();
				handler30.sendMessage(message);
			}
		}
	};

	/**
	 * 添加关注
	 * 
	 * @param userId
	 *            要关注人的Id
	 */
	private void attentionUser(String userId) {
		// Unlike cancelAttention and deleteFriend, no waiting dialog is shown for this request.
		new FetchFriendDetailThread(userId).start();
	}

	private void initView() {
		nicknameView = (TextView) findViewById(R.id.circusee_searchfrienddetail_nickname);
		nicknameValueView = (TextView) findViewById(R.id.circusee_searchfrienddetail_nickname_value);
		remarkView = (TextView) findViewById(R.id.circusee_searchfrienddetail_remarkname);
		favoriteCountView = (TextView)findViewById(R.id.circusee_searchfrienddetail_favoriteofit);
		fansCountView = (TextView)findViewById(R.id.circusee_searchfrienddetail_fansofit);
		avatarView = (ImageView) findViewById(R.id.circusee_searchfrienddetail_iv);
		genderView = (ImageView) findViewById(R.id.circusee_searchfrienddetail_sex);
		signatureView = (TextView) findViewById(R.id.circusee_searchfrienddetail_Signature);

		relationshipView = (TextView) findViewById(R.id.circusee_searchfrienddetail_relationship);
		actionButton2 = (Button) findViewById(R.id.circusee_searchfrienddetail_btn);
		cancelButton = (Button) findViewById(R.id.cancel_attention_button);
		remarkHintView = (TextView)findViewById(R.id.frienddetail_remark);
		replyLayout = (RelativeLayout)findViewById(R.id.circusee_add_attention_liuyan_relativelayout);
		replyText = (TextView)findViewById(R.id.circusee_add_attention_liuyan_text);
		scrollView = (ScrollView)findViewById(R.id.sc_content);
		chatReplyView = (TextView)findViewById(R.id.chat_reply);
		chatReplyView.setOnClickListener(new SearchFriendDetailClickListener(this));
		
		cancelButton.setOnClickListener(new FriendActionListener(this));
	}
	/**
	 * 取消关注
	 */
	final void cancelAttention(){
		Thread task = new CancelAttentionThread();
		// The dialog is set up with the task before the task starts, so it is already showing when
		// the worker posts its reply.
		startThreadDialog(R.string.common_waiting_please, task);
		task.start();
	}
	class CancelAttentionThread extends Thread{
		@Override
		public void run(){
			super.run();
			// Reads friend, which populateView sets, so this thread must not start before onCreate
			// has finished.
			CancelAttentionProtocol protocol = new CancelAttentionProtocol(friend.userId);
			protocol.execute();
			//处理取消关注消息
			if(protocol.isSuccess()){
				Message msg = handler30.obtainMessage(MSG_CANCEL_ATTENTION_OK);
				msg.obj = protocol.getResult();
				handler30.sendMessage(msg);
			}else{
				handler30.sendEmptyMessage(MSG_CANCEL_ATTENTION_FAIL);
			}
		}
	}
	private void configureTitleBar() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,
				R.id.right_little_button});
	}

	private void populateView() {
		Intent intent = getIntent();
		friend = (FriendsInfo)intent.getSerializableExtra("friend");
		fromType = intent.getStringExtra("from");
		// Non-blank reply text is rendered as HTML in a scrollable view; otherwise replyLayout
		// keeps its layout-defined visibility.
		if (!StringUtils.isBlank(friend.reply_info)){
			replyLayout.setVisibility(View.VISIBLE);
			replyText.setMovementMethod(ScrollingMovementMethod.getInstance());
			replyText.setText(Html.fromHtml(friend.reply_info));
		}
		if (!StringUtils.isBlank(friend.nick)) {
			nicknameView.setText(friend.nick.trim());
			nicknameValueView.setText(friend.nick.trim());
		}
		if(!StringUtils.isBlank(friend.remark)){
			remarkView.setText(friend.remark.trim());
		}else{
			// A blank remark hides the remark hint, and onActivityResult shows it again once a
			// remark is returned.
			remarkHintView.setVisibility(View.GONE);
		}
		if (!StringUtils.isBlank(friend.more)) {
			signatureView.setText(friend.more.trim());
		}

		String gender = friend.gender;
		// The gender string is parsed as an int, where "1" gives the male icon and any other
		// number gives the female icon, while non-numeric text throws NumberFormatException.
		if (gender != null){
			// 性别：1=男
			genderView
					.setImageResource(1 == Integer.parseInt(gender) ? R.drawable.icon_male
							: R.drawable.icon_female);
		}

		// 2:好友 3:我关注的 4:关注我的
		int status = friend.status;
		// Sets the relationship label and the cancelButton label from status, e.g. 2 gives "好友"
		// with "删除好友" and 4 gives "关注我的" with "屏蔽", while any other value, including 5, is treated
		// as a stranger and hides cancelButton.
		switch (status) {
		case 2:
			this.relationshipView.setText("好友");
			cancelButton.setText("删除好友");
			break;
		case 3:
			this.relationshipView.setText("我关注的");
			break;
		case 4:
			this.relationshipView.setText("关注我的");
			cancelButton.setText("屏蔽");
			break;
		default:
			this.relationshipView.setText("陌生人");
			cancelButton.setVisibility(View.GONE);
			break;
		}

		// A second pass over the same status styles actionButton2, so for status 2 the "删除好友"
		// label set above ends up hidden and only status 4 leaves cancelButton visible.
		int btnContent = friend.status;
		switch (btnContent) {
		case 5:
			actionButton2.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
			actionButton2.setTextColor(Color.parseColor("#ffffff"));
			actionButton2.setText("加关注");
			cancelButton.setVisibility(View.GONE);
			break;
		case 2: // 好友
		case 3: // 我关注的
			actionButton2.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_cancle);
			actionButton2.setTextColor(Color.parseColor("#ffffff"));
			actionButton2.setText("取消关注");
			cancelButton.setVisibility(View.GONE);
			break;
		default:
			actionButton2.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
			actionButton2.setTextColor(Color.parseColor("#ffffff"));
			actionButton2.setText("加关注");
			break;
		}
		actionButton2.setClickable(true);

		if (StringUtils.isBlank(friend.icon)) {
			avatarView.setImageResource(R.drawable.content_img_user);
		} else {
			ImageLoader.load(friend.icon, friend, avatarView, this,new CircuseeSearchFriendDetailImageLoadCallback(this));
		}
		
		// fromType is applied last and overrides the status choices, so "fans" forces the block
		// button visible while "friends" and "attention" hide it, and a null fromType changes
		// nothing.
		if ("friends".equals(fromType)){
			cancelButton.setVisibility(View.GONE);
		}
		else if ("fans".equals(fromType)){
			cancelButton.setText("屏蔽");
			cancelButton.setVisibility(View.VISIBLE);
		}
		else if ("attention".equals(fromType)){
			cancelButton.setText("取消关注");
			cancelButton.setVisibility(View.GONE);
		}
		
		// Scrolling runs after a short delay so that the views have been measured.
		scrollToBottom(scrollView, replyText);
	}

	/**
	 * 标题栏设置
	 */
	private void setupTitleBar() {
		setTitleText("详细资料");
		// 返回button
		setLeftButtonText("返回", new CircuseeSearchFriendCloseListener(this));
		// 更多button
		setRightButtonBackground(R.drawable.btn_topbar_more, new CircuseeFriendDetailSettingClickListener(this));
	}

	/**
	 * setContentView must come before initView's lookups, and initView before populateView, which
	 * writes into those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circusee_searchfrienddetail);

		setupTitleBar();
		configureTitleBar();
		
		initView();
		populateView();
	}
	
	/**
	 * 删除好友
	 */
	final void deleteFriend(){
		Thread task = new DeleteFriendThread();
		startThreadDialog(R.string.common_waiting_please, task);
		task.start();
	}
	/**
	 * 好友删除线程
	 */
	class DeleteFriendThread extends Thread{
		@Override
		public void run() {
			super.run();
			// Sends AddAttentionRequest for friend.userId, and the OK message carries the
			// request's status rather than a result object.
			AddAttentionRequest request = new AddAttentionRequest(friend.userId);
			request.execute();
			if(request.isSuccess()){
				Message msg = handler30.obtainMessage(MSG_DELETE_FRIEND_OK);
				msg.obj = request.getStatus();
				handler30.sendMessage(msg);
			}else{
				handler30.sendEmptyMessage(MSG_DELETE_FRIEND_FAIL);
			}
		}
	}

	/**
	 * The message is obtained before the request runs but sent only on success. A failed request
	 * posts MSG_SEND_ATTENTION_FAIL with the error text.
	 */
	class SendAttentionThread extends Thread{
		private String userId;
		private String hid;
		
		public SendAttentionThread(String userId, String hid){
			this.userId = userId;
			this.hid = hid;
		}
		
		@Override
		public void run(){
			Message msg = handler30.obtainMessage(MSG_SEND_ATTENTION_OK);
			HoleMessageRequest request = new HoleMessageRequest(userId, hid);
			request.execute();
			if(request.isSuccess()){
				msg.obj = request.getResult();
				handler30.sendMessage(msg);
			} else {
				// The error id travels in arg1 and arg2 is always 0.
				handler30.obtainMessage(MSG_SEND_ATTENTION_FAIL, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}
	
	/**
	 * 创建发送留言对话框
	 */
	final void showRelayDialog(){
		// Builds a new dialog on each call and stores it in relayDialog without showing it, so the
		// caller must call show().
		relayDialog = new Dialog(this);
		relayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		relayDialog.setContentView(R.layout.dialog_relay);
		TextView cancle = (TextView)relayDialog.findViewById(R.id.cir_cancle);
		TextView send = (TextView)relayDialog.findViewById(R.id.cir_send);
		EditText relayEt = (EditText)relayDialog.findViewById(R.id.relay_content_et);
		cancle.setOnClickListener(new DialogDismissClickListener(this));
		send.setOnClickListener(new CircuseeSearchFriendListener(this,relayEt));
	}

	// this method is used to scroll down the screen after a short delay
	public void scrollToBottom(final ScrollView scroll, final View inner) {  
        // The Handler binds to the calling thread's Looper, which is the main thread when this is
        // called from populateView.
        Handler mHandler = new Handler();  
  
        mHandler.postDelayed(new Runnable() {  
            public void run() {  
                if (scroll == null || inner == null) {  
                    return;  
                }  
                // Scrolls by how much the inner view is taller than the ScrollView, clamped at 0,
                // e.g. an inner height of 800 and a scroll height of 500 give 300, while an inner
                // height of 300 gives 0.
                int offset = inner.getMeasuredHeight()   
                		- scroll.getMeasuredHeight();  
                if (offset < 0) {               	  
                    offset = 0;  
                }  
                scroll.scrollTo(0, offset);  
            }  
        }, 100);  
    }  
	
	/**
	 * Chooses the action from the button's current label, which populateView set. "取消关注"
	 * unfollows. Otherwise "fans" follows at once and anything else opens
	 * CircuseeAddAttentionActivity as request 1. fromType must be non-null here.
	 */
	public void add_attention(View v){
		Button button = (Button) v;
		String label = button.getText().toString();
		if("取消关注".equals(label)){		
			cancelAttention();
		}else{
			
			if (fromType.equals("fans")){
				attentionUser(friend.userId);
			}
			else{
				Intent intent = new Intent(getApplicationContext(), CircuseeAddAttentionActivity.class);
				intent.putExtra("userId", friend.userId);
				intent.putExtra("hid", friend._id);
				startActivityForResult(intent, 1);
			}
		}
	}
	
	public void fansorfavorite(View v){
		int id = v.getId();
		String type = null;
		Intent intent = null;
		// Only the favourite and fans views are handled, and any other id leaves intent null
		// before it is used.
		switch (id) {
		case R.id.circusee_searchfrienddetail_favoriteofit:
			type = "Ta_favorite";
			intent = new Intent(this, CircuseeMyFavoriteActivity.class);
			break;
		case R.id.circusee_searchfrienddetail_fansofit:
			type = "Ta_fans";
			intent = new Intent(this, CircuseeMyFansActivity.class);
			break;
		}
		intent.putExtra("userId", friend.userId);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A returned remark is shown, then handed back to the caller with result code 521, and the
		// screen closes.
		if(requestCode==111&&resultCode==1112){
			remarkView.setText(data.getStringExtra("remark"));
			remarkHintView.setVisibility(View.VISIBLE);
			Intent intent = new Intent();
			intent.putExtra("remark", remarkView.getText().toString());
			setResult(521,intent);
			finish();
		}else if(requestCode==1 && resultCode==RESULT_OK){
			Toast.makeText(this, "关注成功！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
	}

}
