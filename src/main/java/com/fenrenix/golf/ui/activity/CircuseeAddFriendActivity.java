/*
 * Lets the signed-in member look up another member by nickname or phone number and invite them, or
 * share an app link over WeChat. A search runs FriendSearchThread off the main thread. That thread
 * stores matches in the shared friendList field and posts MSG_SEARCH_OK or MSG_SEARCH_FAIL to
 * handler, which either fills the list or opens the invite dialog. Tapping a result opens a detail
 * screen with request code 1007. PhoneSearchThread sends an invite and posts MSG_INVITE, which
 * closes that dialog. wxApi must be created in onCreate before shareToWechat can use it.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.util.Log;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.FriendSearchRequest;
import com.fenrenix.golf.request.InviteRequest;
import com.fenrenix.golf.ui.util.SearchEditText;
import com.fenrenix.golf.adapter.FriendsAdapter;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircuseeAddFriendActivity extends BaseActivity {

	private final String TAG = "CircuseeAddFriendActivity";
	private LinearLayout contactLayout, wechatLayout;
	LinearLayout totalLayout;
	private SearchEditText searchEdit;
	/**
	 * Written by FriendSearchThread on a background thread and read on the main thread after
	 * MSG_SEARCH_OK arrives; item clicks index into it by list position.
	 */
	List<FriendsInfo> friendList;
	/**
	 * The what codes handled by handler. MSG_INVITE cancels inviteDialog, so it assumes
	 * showInviteDialog has already run.
	 */
	private final int MSG_SEARCH_OK = 1001, MSG_SEARCH_FAIL = 1002,MSG_INVITE = 1003;
	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	ListView friendsListView;
	FriendsAdapter friendAdapter;
	TextView dividerView;
	Dialog inviteDialog;
	/**
	 * The number shown in the invite dialog and searched again when the detail screen returns; it
	 * starts empty.
	 */
	String phoneNum = "";
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both result codes from the detail screen (RESULT_OK and 1008) repeat the search for
		// phoneNum, so the list shows any status change made there.
		if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
			searchFriend(phoneNum);
		}
		if (requestCode == 1007 && resultCode == 1008) {
			searchFriend(phoneNum);
		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circusee_add_friend);
		setupTitleBar();
		hideTitleViews();
		initView();
		// The client is created and registered with the same app id, and shareToWechat depends on
		// wxApi being set here.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void initView() {

		contactLayout = (LinearLayout) findViewById(R.id.circusee_add_friend_contact);
		wechatLayout = (LinearLayout) findViewById(R.id.circusee_add_friend_wechat);
		totalLayout = (LinearLayout) findViewById(R.id.circusee_add_friend_ll_total);
		dividerView = (TextView) findViewById(R.id.circusee_add_friend_divider);
		searchEdit = (SearchEditText) findViewById(R.id.add_search_edit);
		friendsListView = (ListView) findViewById(R.id.lv_friendslist_contact);
		friendsListView.setOnItemClickListener(new FriendItemClickListener());

		searchEdit.setTitle("请输入昵称或手机号");
		searchEdit.setOnSearchClickListener(new CircuseeSearchListener(this));
	}

	/**
	 * Builds a web-page share pointing at protocolHost plus /index/weixinshare, with the current
	 * time in milliseconds as the transaction id.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildShareMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = GolfHousekeeper.protocolHost + "/index/weixinshare";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家 — 中国高尔夫移动互联第一品牌";
		msg.description = "订场，货真价实\n记分，简单好用\n围观，实时互动\n教练，称心如意";
		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		return req;
	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button});
	}

	private void setupTitleBar() {
		setTitleText("添加好友");
		setLeftButtonText("返回", new CircuseeAddFriendCloseListener(this));
	}

	private void shareToWechat() {
		// Returns with a toast when WeChat is missing, so sendReq is only reached with the client
		// installed.
		if (!this.wxApi.isWXAppInstalled()) {
			Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = buildShareMessage();
		// WXSceneSession targets a chat session. finish() runs right after sendReq without waiting
		// for any reply.
		req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
		finish();
	}

	/**
	 * Public with a View parameter so it can serve as the click target of the two rows; any other
	 * id falls through with no action.
	 */
	public void click_ll(View v) {

		switch (v.getId()) {
			case R.id.circusee_add_friend_contact:

				startActivity(new Intent(this, CircuseeAddFriendFromContactActivity.class));
				break;
			case R.id.circusee_add_friend_wechat:
				shareToWechat();
				break;
		}

	}


	/**
	 * Compares the trimmed input with the signed-in member's phone number, found through the
	 * stored Member-Login-Auth value. Only a different number starts a search, with the waiting
	 * dialog tied to the thread. Example: if the member's number is 13800000000, the input "
	 * 13800000000 " is trimmed, matches, and is refused with a toast.
	 */
	public void searchFriend(String phoneNumber) {
		if (!MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")).memberPhoneNum
				.equals(phoneNumber.trim())) {
			Thread friendSearchThread = new FriendSearchThread(phoneNumber);
			startThreadDialog(R.string.common_waiting_please, friendSearchThread);
			friendSearchThread.start();
		} else {
			Toast.makeText(getApplicationContext(), "不可以添加自己为好友哦~", Toast.LENGTH_SHORT).show();
		}
	}

	final void showInviteDialog() {
		inviteDialog = new Dialog(this);
		inviteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		inviteDialog.setContentView(R.layout.dialog_invite_friends);
		TextView phoneNum_tv = (TextView) inviteDialog.findViewById(R.id.phonenum_tv);
		Button cancle = (Button) inviteDialog.findViewById(R.id.cancle_invite);
		phoneNum_tv.setText(phoneNum.trim());
		cancle.setOnClickListener(new CircuseeAddFriendClickListener(this));
		Button invite_friend = (Button) inviteDialog.findViewById(R.id.invite_friend);
		invite_friend.setOnClickListener(new CircuseeInviteFriendClickListener(this));
		inviteDialog.show();
	}

	/**
	 * Accepts exactly 11 digits that begin with 13 plus any digit, 15 plus any digit but 4, or 18
	 * plus any digit. Example: 15912345678 matches; 15412345678 does not, because the class
	 * [^4,\D] excludes 4 and non-digits.
	 */
	public boolean isValidPhone(String input) {
		String tel = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		Pattern pattern = Pattern.compile(tel);
		Matcher matcher = pattern.matcher(input);
		return matcher.matches();
	}


	// Shows the search result, offers an invite when nothing was found, and confirms a sent invite.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_SEARCH_OK:
					Log.d(TAG, "查找好友成功");
					// Both search outcomes dismiss the waiting dialog started in searchFriend. A
					// new adapter is built for every result and is given handler so it can post
					// back.
					dismissAsyncDialog();
					friendAdapter = new FriendsAdapter(CircuseeAddFriendActivity.this, friendList, handler);
					friendsListView.setVisibility(View.VISIBLE);
					friendsListView.setAdapter(friendAdapter);
					break;
				case MSG_SEARCH_FAIL:
					Log.d(TAG, "查找好友失败");
					dismissAsyncDialog();
					showInviteDialog();
					break;
				case MSG_INVITE:
					inviteDialog.cancel();
					Toast.makeText(CircuseeAddFriendActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Only posts to handler and never touches views. friendList is assigned before MSG_SEARCH_OK
	 * is sent, so the main thread sees the new list when it builds the adapter.
	 */
	class FriendSearchThread extends Thread {
		private String phoneNum = "";

		public FriendSearchThread(String phoneNum) {
			this.phoneNum = phoneNum;
		}

		@Override
		public void run() {
			FriendSearchRequest searchResult = new FriendSearchRequest(phoneNum);
			searchResult.execute();
			if (searchResult.isSuccess()) {
				friendList = searchResult.getFriends();
				handler.sendEmptyMessage(MSG_SEARCH_OK);
			} else {
				handler.sendEmptyMessage(MSG_SEARCH_FAIL);
			}
			super.run();
		}
	}

	/**
	 * Sends an invite for the trimmed number. Only success posts MSG_INVITE, so after a failure
	 * the invite dialog stays open.
	 */
	class PhoneSearchThread extends Thread {
		private BaseRequest searchResult;
		private String phoneNum = "";

		public PhoneSearchThread(String phoneNum) {
			this.phoneNum = phoneNum;
		}

		@Override
		public void run() {
			super.run();
			searchResult = new InviteRequest(phoneNum.trim());
			searchResult.execute();
			if (searchResult.isSuccess()) {
				handler.sendEmptyMessage(MSG_INVITE);
			}
		}
	}

	class FriendItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			Intent intent;
			// Status 2 opens the friend detail screen and any other status opens the search detail
			// screen. Both start with request code 1007, so onActivityResult can react to them.
			if(friendList.get(position).status==2){
				intent = new Intent(CircuseeAddFriendActivity.this, CircuseeFriendDetailActivity.class);
			}else{
				intent = new Intent(CircuseeAddFriendActivity.this, CircuseeSearchFriendDetailActivity.class);
			}
			intent.putExtra("isRong", "false");
			intent.putExtra("from", "search");
			intent.putExtra("friend", ((Serializable) friendList.get(position)));
			CircuseeAddFriendActivity.this.startActivityForResult(intent, 1007);
		}

	}
}
